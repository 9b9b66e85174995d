/*
 * Thread helpers: test whether the caller is on the main thread, queue a runnable on the main
 * looper, and build thread factories that number the threads they create.
 */
package air.com.hkej.LJplus.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThreadUtils {
    /**
     * Bound to the main looper when built, so posts from any thread run on the UI thread.
     */
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ThreadUtils() {
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void runOnUiThread(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs later rather than inline.
        _mainHandler.post(runnable);
    }

    /**
     * Threads are named prefix-1, prefix-2, and so on.
     */
    public static ThreadFactory getNamedThreadFactory(final String prefix) {
        // Each factory has its own counter, so two factories with the same prefix both start at
        // prefix-1.
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, prefix + "-" + count.incrementAndGet());
            }
        };
    }
}
