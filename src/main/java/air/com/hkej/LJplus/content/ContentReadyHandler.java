/*
 * Watches a fixed list of content items and tells a listener, under a caller-supplied key, when
 * all of them reach at least a target ready state and when that stops being true. Each item goes
 * into a ready or pending set by comparing its lifecycle ReadyState ordinal with the target's. The
 * handler registers on each item's lifecycle delegate so later changes arrive through onDispatch.
 * After each update, updateContentShown fires onShowContent when pending becomes empty and
 * onHideContent when it stops being empty, once per transition.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.content.delegates.IContentLifecycle.ReadyState;
import air.com.hkej.LJplus.content.overlays.IOverlayView;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.utils.concurrent.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContentReadyHandler implements Signal.Handler<IContent> {

    public interface ContentReadyListener {
        void onShowContent(Object key);
        void onHideContent(Object key);
    }

    private final Object _key;
    private final ContentReadyListener _listener;
    private final List<IContent> _contentList;
    private final ReadyState _readyState;
    /**
     * Cached ordinal of the target state; states compare by enum declaration order, so any state
     * declared after the target also counts as ready.
     */
    private final int _readyStateOrdinal;
    private final ThreadUtils _threadUtils;

    /**
     * Together these sets sort the items by their last seen state; updateContentShown looks only
     * at whether pending is empty.
     */
    private final Set<IContent> _pendingContent = new HashSet<>();
    private final Set<IContent> _readyContent = new HashSet<>();
    private boolean _enabled = true;
    /**
     * Records what the listener was last told, so an update that changes nothing produces no
     * callback.
     */
    private boolean _contentShown = false;

    public ContentReadyHandler(Object key, List<IContent> contentList, ContentReadyListener listener, ReadyState readyState, ThreadUtils threadUtils) {
        _threadUtils = threadUtils;
        _key = key;
        _listener = listener;
        _contentList = contentList;
        _readyState = readyState;
        _readyStateOrdinal = readyState.ordinal();

        // Example: with target ordinal 2 and items at ordinals 3, 1 and 2, the first and third
        // items go to ready and the second to pending, so no show is sent yet.
        for (IContent content : contentList) {

            if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal) {
                _readyContent.add(content);
            } else {
                _pendingContent.add(content);
            }

            content.getLifecycleDelegate().addReadyToDisplayHandler(this);

        }

        // An empty list leaves pending empty, so onShowContent fires here in the constructor.
        updateContentShown();

    }

    /**
     * A call with the current value is ignored, so repeated calls do not register the handler
     * twice on each delegate.
     */
    public void setEnabled(boolean value) {
        if (_enabled != value) {

            _enabled = value;

            for (IContent content : _contentList) {

                if (_enabled) {

                    if (content.getLifecycleDelegate().getReadyState().ordinal() >= _readyStateOrdinal) {
                        _readyContent.add(content);
                        _pendingContent.remove(content);
                    } else {
                        _pendingContent.add(content);
                        _readyContent.remove(content);
                    }

                    content.getLifecycleDelegate().addReadyToDisplayHandler(this);

                } else {

                    content.getLifecycleDelegate().removeReadyToDisplayHandler(this);

                    // Both sets stay empty while disabled and are rebuilt from each item's current
                    // state when the handler is enabled again.
                    _pendingContent.clear();
                    _readyContent.clear();

                }

            }

            // Disabling sends no callback and keeps _contentShown, so re-enabling with every item
            // still ready fires no second onShowContent.
            if (_enabled) {
                updateContentShown();
            }

        }
    }

    @Override
    public void onDispatch(final IContent data) {

        // A dispatch from any other thread is re-posted to the UI thread and handled there, so
        // this path updates the sets and calls the listener only on the main thread.
        if (!_threadUtils.isMainThread()) {

            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDispatch(data);
                }
            });

        } else if (_enabled) {

            // The state is read from the item at handling time, which after a thread hop can be
            // newer than when the signal fired; while disabled, dispatches are dropped.
            ReadyState readyState = data.getLifecycleDelegate().getReadyState();

            // Example: with target ordinal 2, the last pending item reaching ordinal 2 empties
            // pending and triggers onShowContent; a ready item falling back to ordinal 1 fills
            // pending again and triggers onHideContent.
            if (readyState.ordinal() >= _readyStateOrdinal) {
                _readyContent.add(data);
                _pendingContent.remove(data);
            } else {
                _pendingContent.add(data);
                _readyContent.remove(data);
            }

            DpsLog.v(
                DpsLogCategory.FOLIO_VIEW,
                "ContentReadyHandler.onDispatch(key=%s) readyState=%s/%s, pendingCount=%d, readyCount=%d, %s %s",
                _key,
                readyState,
                _readyState,
                _pendingContent.size(),
                _readyContent.size(),
                data.getClass().getSimpleName(),
                data instanceof IOverlayView ? ((IOverlayView) data).getData().id : null
            );

            updateContentShown();

        }

    }

    private void updateContentShown() {

        // Show and hide fire only when _contentShown flips, so they alternate and never repeat
        // back to back.
        if (_pendingContent.isEmpty()) {
            if (!_contentShown) {
                _contentShown = true;
                _listener.onShowContent(_key);
            }
        } else {
            if (_contentShown) {
                _contentShown = false;
                _listener.onHideContent(_key);
            }
        }

    }

}
