/*
 * An interface for content that exposes its lifecycle delegate for ready-state tracking.
 */
package air.com.hkej.LJplus.content;

import air.com.hkej.LJplus.content.delegates.IContentLifecycle;

public interface IContent {
    IContentLifecycle getLifecycleDelegate();
}
