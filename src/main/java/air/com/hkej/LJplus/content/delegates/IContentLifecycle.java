/*
 * The contract for reading a content's ready state and for adding or removing handlers that
 * receive the content when its readiness changes.
 */
package air.com.hkej.LJplus.content.delegates;

import air.com.hkej.LJplus.content.IContent;
import air.com.hkej.LJplus.signal.Signal;

public interface IContentLifecycle {

    /**
     * Declared in increasing readiness: ContentReadyHandler compares ordinals.
     */
    enum ReadyState { NOT_READY, READY }

    enum LifecycleState { IN_VIEW, NEAR, FAR }

    ReadyState getReadyState();

    void addReadyToDisplayHandler(Signal.Handler<IContent> handler);

    void removeReadyToDisplayHandler(Signal.Handler<IContent> handler);
}
