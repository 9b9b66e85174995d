/*
 * Opens URL connections as HttpURLConnection through one injectable singleton.
 */
package air.com.hkej.LJplus.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HttpUrlConnectionFactory {

    @Inject
    public HttpUrlConnectionFactory() {
    }

    public HttpURLConnection openConnection(URL url) throws IOException {
        // The cast holds only for http and https URLs; other schemes throw ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }
}
