/*
 * A ScaleGestureDetector fixed to FolioViewGestureListener, which accepts the start and every step
 * of each pinch.
 */
package air.com.hkej.LJplus.folioview.gesture;

import android.content.Context;
import android.view.ScaleGestureDetector;

public class FolioViewScaleGestureDetector extends ScaleGestureDetector {

    public FolioViewScaleGestureDetector(Context context, FolioViewGestureListener listener) {
        super(context, listener);
    }
}
