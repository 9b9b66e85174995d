package air.com.hkej.LJplus.model;

/**
 * Names a property of the source that has changed.
 */
public class PropertyChange<T> {
    private final T _source;
    private final String _propertyName;

    /**
     * LibraryModel names "isSignedIn" or "currentStateChangingOperation".
     */
    public PropertyChange(T source, String propertyName) {
        _source = source;
        _propertyName = propertyName;
    }

    public String getPropertyName() {
        return _propertyName;
    }
}
