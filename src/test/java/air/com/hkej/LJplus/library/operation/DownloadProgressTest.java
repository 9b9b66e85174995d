/*
 * Checks that DownloadProgress.override writes into the target only the counts given as non-null,
 * taking the rest from the receiver.
 */
package air.com.hkej.LJplus.library.operation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DownloadProgressTest {

    @Test
    public void overrideReplacesOnlyTheGivenCounts() {
        DownloadProgress progress = new DownloadProgress(1000);
        DownloadProgress copy = new DownloadProgress(0);
        // total and downloaded come from progress and the argument, so copy becomes 1000 and 500,
        // while extracted and validated stay 0.
        progress.override(copy, null, 500L, null, null);
        assertEquals("1000 500 0 0", counts(copy));
        copy.override(copy, 2000L, null, 300L, 200L);
        assertEquals("2000 500 300 200", counts(copy));
    }

    private static String counts(DownloadProgress p) {
        return p.getTotalBytes() + " " + p.getBytesDownloaded() + " " + p.getBytesExtracted() + " " + p.getBytesValidated();
    }
}
