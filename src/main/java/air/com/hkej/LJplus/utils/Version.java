/*
 * Holds an immutable three-part version and prints it dotted, so Version(2, 5) reads as 2.5.0.
 */
package air.com.hkej.LJplus.utils;

/**
 * A version number: major, minor and revision.
 */
public class Version {
    private final int _major;
    private final int _minor;
    private final int _revision;

    public Version(int major, int minor) {
        // Revision defaults to zero.
        this(major, minor, 0);
    }

    public Version(int major, int minor, int revision) {
        _major = major;
        _minor = minor;
        _revision = revision;
    }

    @Override
    public String toString() {
        return _major + "." + _minor + "." + _revision;
    }
}
