/*
 * Names the nine window positions: the in-view one and, in each direction, a near and a far one.
 * Each position carries a lifecycle state and a signed distance: 1 for near and 2 for far,
 * positive to the right or down and negative to the left or up. It also carries a sub-priority
 * that separates the directions at the same distance (right 0, down 1, left 2, up 3), and an
 * enabled flag.
 */
package air.com.hkej.LJplus.folioview.controller;

import air.com.hkej.LJplus.content.delegates.IContentLifecycle.LifecycleState;

public enum WindowLocation {

    IN_VIEW(LifecycleState.IN_VIEW, 0, 0, true),

    NEAR_RIGHT(LifecycleState.NEAR, 1, 0, true),
    NEAR_DOWN(LifecycleState.NEAR, 1, 1, true),
    NEAR_LEFT(LifecycleState.NEAR, -1, 2, true),
    NEAR_UP(LifecycleState.NEAR, -1, 3, true),

    FAR_RIGHT(LifecycleState.FAR, 2, 0, true),
    FAR_DOWN(LifecycleState.FAR, 2, 1, true),
    FAR_LEFT(LifecycleState.FAR, -2, 2, true),
    FAR_UP(LifecycleState.FAR, -2, 3, true);

    /**
     * Unlike the other fields this is mutable, and since each constant is a single shared
     * instance, a change made through setLifecycleState is seen everywhere until reset restores
     * the constructor value.
     */
    private LifecycleState _state;
    private final LifecycleState _initialState;
    
    private final int _distanceFromCenter;
    private final int _subPriorityWithinWindow;

    private final boolean _enabled;

    WindowLocation(LifecycleState state, int distanceFromCenter, int subPriorityWithinWindow, boolean enabled) {
        _initialState = state;
        _state = state;
        _distanceFromCenter = distanceFromCenter;
        _subPriorityWithinWindow = subPriorityWithinWindow;
        _enabled = enabled;
    }

    public LifecycleState getLifecycleState() {
        return _state;
    }
    
    public void setLifecycleState(LifecycleState state) {
        _state = state;
    }

    public int getDistanceFromInView() {
        return _distanceFromCenter;
    }

    public int getSubPriorityWithinWindow() {
        return _subPriorityWithinWindow;
    }

    public boolean isEnabled() { return _enabled; }

    public void reset() {
        _state = _initialState;
    }
}
