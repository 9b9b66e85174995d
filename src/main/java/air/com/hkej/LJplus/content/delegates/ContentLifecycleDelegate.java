/*
 * Holds one content's ready state, starting at NOT_READY, and dispatches that content through a
 * signal to the registered handlers each time setReadyState changes the value.
 */
package air.com.hkej.LJplus.content.delegates;

import air.com.hkej.LJplus.content.IContent;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

/**
 * Keeps a content's ready state and dispatches the content to the handlers when it changes.
 */
public class ContentLifecycleDelegate implements IContentLifecycle {

    private final IContent _content;
    private final SignalFactory.SignalImpl<IContent> _readyToDisplaySignal;
    private ReadyState _readyState = ReadyState.NOT_READY;

    public ContentLifecycleDelegate(IContent content, SignalFactory signalFactory) {
        _content = content;
        _readyToDisplaySignal = signalFactory.createSignal();
    }

    @Override
    public ReadyState getReadyState() {
        return _readyState;
    }

    public void setReadyState(ReadyState readyState) {
        // Setting the current state again dispatches nothing, so handlers see only real
        // transitions, in either direction.
        if (_readyState != readyState) {
            _readyState = readyState;
            _readyToDisplaySignal.dispatch(_content);
        }
    }

    @Override
    public void addReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyToDisplaySignal.add(handler);
    }

    @Override
    public void removeReadyToDisplayHandler(Signal.Handler<IContent> handler) {
        _readyToDisplaySignal.remove(handler);
    }
}
