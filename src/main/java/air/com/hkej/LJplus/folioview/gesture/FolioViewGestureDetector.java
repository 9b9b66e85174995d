/*
 * Routes each touch event to a scale detector first, and to the platform gesture detector only
 * when no two-finger scale is under way. The shared listener receives both kinds of callback, plus
 * onUp on every release. A pointer-down flag is kept, which callers can also set, and a scaling
 * flag stays set for 100 ms after release.
 */
package air.com.hkej.LJplus.folioview.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewGestureDetector extends GestureDetector {

	private FolioViewGestureListener _gestureListener;
	private FolioViewScaleGestureDetector _scaleGestureDetector;
	
	private boolean _dpsHandlingPointer = false;
	
	private boolean _isScaling = false;
	private final Handler _uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Posted 100 ms after ACTION_UP and removed on the next ACTION_DOWN, so an earlier release
	 * can't clear the flag mid-gesture.
	 */
	private Runnable _resetIsScaling = new Runnable() {
		
		@Override
		public void run() {
			_isScaling = false;
		}
	};

	@Inject
	public FolioViewGestureDetector(Context context, FolioViewGestureListener listener) {
		super(context, listener);
		
		if (listener == null) {
			throw new IllegalArgumentException("Listener must not be null.");
		}
		
		this.setIsLongpressEnabled(false);
		this._gestureListener = listener;
		this._scaleGestureDetector = new FolioViewScaleGestureDetector(context, _gestureListener);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		boolean result = false;
		
		this._scaleGestureDetector.onTouchEvent(ev);
		
		// With one or three pointers the base detector still sees events, even while scaling is in
		// progress.
		if (this._scaleGestureDetector.isInProgress() && (ev.getPointerCount() == 2)) {
			this._isScaling = true;
			result = true;
		} else {
			result |= super.onTouchEvent(ev);
		}
		
		final int action = ev.getActionMasked();
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			_dpsHandlingPointer = true;
			this._isScaling = false;
			
			_uiHandler.removeCallbacks(_resetIsScaling);
			
			break;
		case MotionEvent.ACTION_UP:
			result |= this._gestureListener.onUp(ev);
			_dpsHandlingPointer = false;
			
			_uiHandler.postDelayed(_resetIsScaling, 100);
			
			break;
		case MotionEvent.ACTION_CANCEL:
			_dpsHandlingPointer = false;
			break;
		}
		
		return result;
	}

	public boolean isDpsHandlingPointer() {
		return _dpsHandlingPointer;
	}

	public void setDpsHandlingPointer(boolean dpsHandlingPointer) {
		this._dpsHandlingPointer = dpsHandlingPointer;
	}

	public boolean isScaling() {
		return _isScaling;
	}
}
