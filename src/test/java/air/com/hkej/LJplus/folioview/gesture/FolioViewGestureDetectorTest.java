/*
 * Checks that FolioViewGestureDetector passes a tap's up event to its listener, and that it
 * reports scaling after a pinch until 100 ms after the last one. Events are built with
 * MotionEvent.obtain, and time moves forward by idling Robolectric's main looper, so the timeout
 * depends on looper time, not wall time.
 */
package air.com.hkej.LJplus.folioview.gesture;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import air.com.hkej.LJplus.MainApplication;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolioViewGestureDetectorTest {
    /**
     * Holds the last event received by the listener's onUp.
     */
    private MotionEvent _up;
    /** Built as its $$InjectAdapter builds it. */
    private final FolioViewGestureDetector _detector = new FolioViewGestureDetector(MainApplication.getAppContext(),
            new FolioViewGestureListener() {
                @Override
                public boolean onUp(MotionEvent e) {
                    _up = e;
                    return true;
                }
            });

    @Test
    public void passesATapUpAndScalesUntil100msAfterAPinch() {
        _detector.onTouchEvent(event(ACTION_DOWN, 100));
        MotionEvent up = event(ACTION_UP, 100);
        assertTrue(_detector.onTouchEvent(up));
        assertSame(up, _up);
        assertFalse(_detector.isScaling());
        pinch();
        assertTrue(_detector.isScaling());
        // The second pinch, 50 ms later, restarts the window: 99 ms after it scaling still holds,
        // although 149 ms have passed since the first pinch.
        idle(50);
        pinch();
        idle(99);
        assertTrue(_detector.isScaling());
        // The 100th millisecond after the last pinch ends the scaling.
        idle(1);
        assertFalse(_detector.isScaling());
    }

    private void pinch() {
        // Pointer index 1 shifted into the action's index bits marks the down and up of the second
        // finger.
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        _detector.onTouchEvent(event(ACTION_DOWN, 100));
        // The two fingers start at 100 and 400 and move to -100 and 600, so their spread on each
        // axis grows from 300 to 700.
        _detector.onTouchEvent(event(ACTION_POINTER_DOWN | second, 100, 400));
        _detector.onTouchEvent(event(ACTION_MOVE, -100, 600));
        _detector.onTouchEvent(event(ACTION_POINTER_UP | second, -100, 600));
        _detector.onTouchEvent(event(ACTION_UP, -100));
    }

    /** A finger at (x, x) for each x. */
    private static MotionEvent event(int action, int... xs) {
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = coords[i].y = xs[i];
        }
        // Two pointer ids are always passed, but the count argument limits how many entries are
        // read.
        return MotionEvent.obtain(0, 0, action, xs.length, new int[] { 0, 1 }, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
