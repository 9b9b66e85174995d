/*
 * An ArrayList that signals only additions. remove, set and clear pass through without any
 * dispatch.
 */
package air.com.hkej.LJplus.signal.collection;

import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An ArrayList whose add signal is dispatched with the elements that add or addAll put in.
 */
public class SignalingArrayList<E> extends ArrayList<E> {
    @Inject static SignalFactory _signalFactory;

    /**
     * This is built in the field initializer, so static injection of _signalFactory must happen
     * before any instance is constructed.
     */
    private final SignalFactory.SignalImpl<List<E>> _addSignal = _signalFactory.createSignal();

    public Signal<List<E>> getAddSignal() {
        return _addSignal;
    }

    @Override
    public boolean add(E element) {
        final boolean added = super.add(element);
        // Dispatches after the element is stored, so handlers already see it in the list.
        _addSignal.dispatch(Collections.singletonList(element));
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        final boolean added = super.addAll(elements);
        // An empty collection changes nothing and so sends no dispatch. Otherwise the elements are
        // copied into a new list for the handlers.
        if (added) {
            _addSignal.dispatch(new ArrayList<E>(elements));
        }
        return added;
    }
}
