/*
 * A failure to read a Folio.xml. Every instance carries PARSE_ERROR, and its cause may be null.
 */
package air.com.hkej.LJplus.foliomodel.parser;

import air.com.hkej.LJplus.ViewerException;
import air.com.hkej.LJplus.ViewerExceptionCode;

public class FolioReaderException extends ViewerException {
    private final static long serialVersionUID = 1L;

    public FolioReaderException(String message, Throwable cause) {
        super(ViewerExceptionCode.PARSE_ERROR, message, cause);
    }
}
