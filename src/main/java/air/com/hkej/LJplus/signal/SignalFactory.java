/*
 * Injectable singleton that creates SignalImpl instances, which the model and collection classes
 * dispatch through. A signal keeps its handlers in insertion order with no duplicates and can mark
 * some as once-only. It calls handlers outside its lock.
 */
package air.com.hkej.LJplus.signal;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SignalFactory {

    @Inject
    public SignalFactory() {
    }

    public <T> SignalImpl<T> createSignal() {
        return new SignalImpl<T>();
    }

    /**
     * Calls its handlers in the order they were added. A dispatch works on a copy of the handler
     * list, so handlers may add or remove handlers while it runs.
     */
    public static class SignalImpl<T> implements Signal<T> {
        private final List<Handler<T>> _handlers = new ArrayList<Handler<T>>();
        private final List<Handler<T>> _onceHandlers = new ArrayList<Handler<T>>();

        @Override
        public synchronized void add(Handler<T> handler) {
            // Adding a handler that is already present leaves its position unchanged.
            if (!_handlers.contains(handler)) {
                _handlers.add(handler);
            }
        }

        @Override
        public synchronized void addOnce(Handler<T> handler) {
            add(handler);
            // Calling addOnce on a handler already added with add makes that handler once-only as
            // well.
            _onceHandlers.add(handler);
        }

        @Override
        public synchronized void remove(Handler<T> handler) {
            _handlers.remove(handler);
            _onceHandlers.remove(handler);
        }

        public void dispatch(T data) {
            final List<Handler<T>> handlers;
            synchronized (this) {
                handlers = new ArrayList<Handler<T>>(_handlers);
            }
            for (Handler<T> handler : handlers) {
                synchronized (this) {
                    // Skips a handler that an earlier handler removed during this dispatch.
                    // Handlers added meanwhile are not in the snapshot, so they wait for the next
                    // dispatch.
                    if (!_handlers.contains(handler)) {
                        continue;
                    }
                    // A once-only handler is removed before it runs, so it may add itself again.
                    if (_onceHandlers.remove(handler)) {
                        _handlers.remove(handler);
                    }
                }
                handler.onDispatch(data);
            }
        }
    }
}
