/*
 * Opens FileInputStreams through an injectable singleton; a missing or unreadable file raises
 * FileNotFoundException, and the caller must close the stream.
 */
package air.com.hkej.LJplus.utils.factories;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreamFactory {

    @Inject
    public StreamFactory() {
    }

    public FileInputStream createFileInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
