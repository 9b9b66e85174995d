package air.com.hkej.LJplus;

/**
 * Abstract, so every error is thrown as a subclass; subclasses may override
 * getUserFacingErrorMessage.
 */
public abstract class ViewerException extends Exception {
    private final static long serialVersionUID = 1L;

    /**
     * Public and mutable; it defaults to false, meaning the error is not retryable, unless set in
     * the constructor.
     */
    public boolean temporary = false;

    private final ViewerExceptionCode _errorCode;

    public ViewerException(final ViewerExceptionCode code, final String message)
    {
        // The code's enum name is added to the message; for example, "Timeout" with
        // NETWORK_UNAVAILABLE becomes "Timeout (Code NETWORK_UNAVAILABLE)", not the numeric 1000.
        super(String.format("%s (Code %s)", message, code));

        this._errorCode = code;
    }

    public ViewerException(final ViewerExceptionCode code, final String message, final Throwable cause)
    {
        super(String.format("%s (Code %s)", message, code), cause);

        this._errorCode = code;
    }

    public ViewerException(final ViewerExceptionCode code, final String message, final Throwable cause, boolean temporary)
    {
        super(String.format("%s (Code %s)", message, code), cause);

        this._errorCode = code;
        this.temporary = temporary;
    }

    public ViewerException(final ViewerExceptionCode code, final String message, boolean temporary) {
        super(String.format("%s (Code %s)", message, code));

        this._errorCode = code;
        this.temporary = temporary;
    }

    /**
     * @return The code mapped to this class of error, for programmatic use and/or storage.
     */
    public ViewerExceptionCode getErrorCode() {
        return this._errorCode;
    }

    /**
     * Message suitable for display to the user, or null for none.
     *
     * @return the message, or null
     */
    public String getUserFacingErrorMessage() {
        // Null by default, so callers must handle a missing user message.
        return null;
    }
}
