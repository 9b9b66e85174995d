package air.com.hkej.LJplus.signal;

/**
 * Something that can be listened to: handlers are called with the dispatched data.
 */
public interface Signal<T> {

    interface Handler<T> {
        void onDispatch(T data);
    }

    void add(Handler<T> handler);

    /**
     * The handler is removed after the first dispatch it receives.
     */
    void addOnce(Handler<T> handler);

    void remove(Handler<T> handler);
}
