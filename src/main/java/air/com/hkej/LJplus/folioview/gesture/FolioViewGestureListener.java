/*
 * One singleton listener that serves both a GestureDetector and a ScaleGestureDetector.
 */
package air.com.hkej.LJplus.folioview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Takes the folio view's gestures: it accepts every touch and every pinch.
 */
@Singleton
public class FolioViewGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    @Inject
    public FolioViewGestureListener() {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event claims the gesture, so the rest of its events keep
        // arriving.
        return true;
    }

    public boolean onUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale detector go on to deliver onScale calls for this pinch.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
