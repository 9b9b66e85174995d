/*
 * Checks how WindowSize re-enables window locations around its center for a slice, and which
 * extrema it writes into a shared two-int array. enabled() prints every enabled location in enum
 * order, followed by the array, so each case is checked as one string.
 */
package air.com.hkej.LJplus.folioview.controller;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class WindowSizeTest {
    /**
     * Shared by every case, and each unconsume call writes both of its entries.
     */
    private final int[] _extrema = new int[2];

    @Test
    public void slicesAroundTheCenterWithinBounds() {
        WindowSize window = window(WindowLocation.IN_VIEW);
        window.unconsumeAroundVerticalSlice(_extrema, 5, 4, 10);
        assertEquals("IN_VIEW NEAR_DOWN NEAR_UP FAR_DOWN [4, 7]", enabled(window));
        window = window(WindowLocation.FAR_RIGHT);
        window.unconsumeAroundHorizontalSlice(_extrema, 7, 5, 8);
        assertEquals("IN_VIEW NEAR_RIGHT FAR_RIGHT [5, 7]", enabled(window));
        window = window(WindowLocation.NEAR_LEFT);
        window.unconsumeAroundVerticalSlice(_extrema, 5, 0, 10);
        assertEquals("NEAR_LEFT [5, 5]", enabled(window));
        // Without setLocationsToInitialValues, no location gets enabled and both extrema come back
        // as -1.
        window = new WindowSize();
        window.setCenterLocation(WindowLocation.NEAR_LEFT);
        window.unconsumeAroundVerticalSlice(_extrema, 5, 0, 10);
        assertEquals("[-1, -1]", enabled(window));
    }

    private static WindowSize window(WindowLocation center) {
        WindowSize window = new WindowSize();
        window.setLocationsToInitialValues();
        window.setCenterLocation(center);
        return window;
    }

    private String enabled(WindowSize window) {
        StringBuilder text = new StringBuilder();
        for (WindowLocation location : WindowLocation.values()) {
            if (window.get(location)) {
                text.append(location).append(' ');
            }
        }
        return text.append(Arrays.toString(_extrema)).toString();
    }
}
