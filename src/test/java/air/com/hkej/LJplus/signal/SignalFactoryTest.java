/*
 * Checks SignalImpl's dispatch rules with handlers that log "name:data" to _calls: once-handlers
 * fire a single time, and the handler list is fixed at the start of each dispatch except for
 * removals.
 */
package air.com.hkej.LJplus.signal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SignalFactoryTest {
    private final List<String> _calls = new ArrayList<String>();
    private final SignalFactory.SignalImpl<String> _signal = new SignalFactory().createSignal();

    private Signal.Handler<String> record(final String name) {
        return new Signal.Handler<String>() {
            @Override
            public void onDispatch(String data) {
                _calls.add(name + ":" + data);
            }
        };
    }

    @Test
    public void addOnceHandlerIsCalledForTheFirstDispatchOnly() {
        _signal.add(record("a"));
        // After dispatch "1" this handler is dropped, so dispatch "2" reaches only "a".
        _signal.addOnce(record("once"));
        _signal.dispatch("1");
        _signal.dispatch("2");
        assertEquals(Arrays.asList("a:1", "once:1", "a:2"), _calls);
    }

    @Test
    public void handlerRemovedDuringDispatchIsNotCalled() {
        final Signal.Handler<String> second = record("second");
        // During dispatch "1" this handler removes second, which is then skipped, and adds late,
        // which is not called until dispatch "2". Each later dispatch adds another late handler.
        _signal.add(new Signal.Handler<String>() {
            @Override
            public void onDispatch(String data) {
                _signal.remove(second);
                _signal.add(record("late"));
            }
        });
        _signal.add(second);
        _signal.dispatch("1");
        assertEquals(Arrays.asList(), _calls);
        _signal.dispatch("2");
        assertEquals(Arrays.asList("late:2"), _calls);
    }
}
