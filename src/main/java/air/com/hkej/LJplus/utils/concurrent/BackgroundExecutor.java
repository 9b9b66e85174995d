/*
 * Adapts the injected ScheduledExecutorService to the plain Executor interface, passing each
 * runnable straight to that pool with no delay or scheduling.
 */
package air.com.hkej.LJplus.utils.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs work on the application's shared scheduled pool.
 */
@Singleton
public class BackgroundExecutor implements Executor {
    private final ScheduledExecutorService _executor;

    @Inject
    public BackgroundExecutor(ScheduledExecutorService executor) {
        _executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        _executor.execute(runnable);
    }
}
