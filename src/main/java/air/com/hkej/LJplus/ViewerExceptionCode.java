package air.com.hkej.LJplus;

/**
 * Numeric exception codes for viewer errors.
 */
public enum ViewerExceptionCode {
    /** A network call could not be completed, possibly because there is no network connectivity. */
    NETWORK_UNAVAILABLE(1000),
    /** An unexpected error. */
    UNKNOWN_ERROR(1200),
    /**
     * Codes are grouped into ranges: 1000 for network, 1200 for general errors, 1400 for request
     * and service errors, 1600 and 1800 for responses, and 2000 and above for local operations.
     */
    INVALID_TICKET(1210),
    /** Invalid request. */
    INVALID_ARGUMENTS(1400),
    /** Requested resource does not exist. */
    NOT_FOUND(1410),
    /** Requested resource is currently unavailable. */
    SERVICE_UNAVAILABLE(1420),
    /** Authorization invalid or missing. */
    UNAUTHORIZED(1430),
    /** Transaction invalid or not found. */
    INVALID_PURCHASE(1440),
    /** Invalid broker ID. */
    INVALID_BROKER(1450),
    /**
     * Several codes, like this one, have no description; their meaning comes only from where they
     * are thrown.
     */
    STORE_DOWN(1460),
    PUBLICATION_CONFIGURATION(1470),
    /** Verification was unsuccessful. */
    VERIFICATION_FAILED(1480),
    /** Username or password are invalid for this request. */
    INVALID_CREDENTIALS(1490),
    /**
     * Codes may be stored, so an existing number must not be changed or reused for a new constant.
     */
    BAD_RESPONSE(1600),
    /** The response had an unexpected ContentType. */
    UNEXPECTED_CONTENT_TYPE(1610),
    /** Something unknown went wrong with the response from the service. */
    INTERNAL_SERVER_ERROR(1800),
    /** The response was of an unknown format and couldn't be parsed. */
    PARSE_ERROR(1810),
    /**
     * New constants belong in the range of their group, leaving the gaps between numbers free for
     * later additions.
     */
    DOUBLE_COMPLETION(2000),
    /** An operation was attempted in an unacceptable state. */
    INVALID_OPERATION_STATE(2010),
    /** The currently installed app is not supported by the requested library/folio. */
    APP_VERSION_NOT_SUPPORTED(2200),
    DOWNLOAD_COMPLETE_NOT_ACCEPTED(2210),
    /** Folio download complete, but archive checksums did not validate. */
    DOWNLOAD_VERIFICATION_FAILED(2220),
    /** Entitlement checksums did not validate. */
    ENTITLEMENT_VERIFICATION_FAILED(2230),
    /**
     * This overlaps with NO_FREE_DISK_SPACE at 2400; both constants stay because callers can tell
     * them apart by number.
     */
    NOT_ENOUGH_SPACE_TO_DOWNLOAD(2240),
    SD_FILESYSTEM_ERROR(2250),
    /** The SD card can not be used, the external filesystem is unavailable or unreliable. */
    EXTERNAL_STORAGE_ERROR(2260),
    /** Folio format version this app is not compatible with. */
    FOLIO_FORMAT_VERSION_NOT_SUPPORTED(2270),
    /** The selected folio's article assets failed to download. */
    DOWNLOAD_ARTICLE_ASSETS_FAILED(2280),
    /** Insufficient local disk space to download the folio. */
    NO_FREE_DISK_SPACE(2400),
    /** Error with fulfillment broker. */
    FULFILLMENT_ERROR(2410),
    ENTITLEMENT_ERROR(2420),
    /** File system operation failed. */
    INTERNAL_FILESYSTEM_EXCEPTION(2600),
    /** Extracting the folio archive failed. */
    EXTRACTION_EXCEPTION(2610),
    /** MD5 checksum is invalid. */
    INVALID_MD5(2620),
    /** An exception was thrown from the purchasing interface. */
    PURCHASING_EXCEPTION(2800);

    /**
     * The numeric code is independent of ordinal(), so reordering the constants does not change
     * stored values.
     */
    private final int _code;

    private ViewerExceptionCode(final int code) {
        this._code = code;
    }

    /**
     * @return The code number mapping to this error.
     */
    public int getCode() {
        return this._code;
    }
}
