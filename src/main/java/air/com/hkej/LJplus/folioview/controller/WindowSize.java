/*
 * Tracks which window locations are enabled, as one flag per WindowLocation, plus an optional
 * center location that the slicing methods measure from. Locations start disabled. Callers enable
 * them all at once, copy them from another size, or take only the right or left side, which also
 * picks the center. The slice methods then narrow the flags to one row or column and, given a
 * center index and bounds, write the lowest and highest covered indices into a two-element array.
 * A center must be set before any slice call.
 */
package air.com.hkej.LJplus.folioview.controller;

public class WindowSize {

    /**
     * Null until set or chosen by a side copy; the slice methods switch on it, so calling them
     * while it is null throws NullPointerException.
     */
    private WindowLocation _centerLocation;
    /**
     * Indexed by ordinal, so its length always matches the number of WindowLocation constants.
     */
    private final boolean[] _locations;

    public WindowSize() {
        _locations = new boolean[WindowLocation.values().length];
        setLocationsToDisabled();
    }

    public void setCenterLocation(WindowLocation loc) {
        _centerLocation = loc;
    }

    public WindowLocation getCenterLocation() {
        return _centerLocation;
    }

    public void setLocationsToDisabled() {
        for (WindowLocation loc : WindowLocation.values()) {
            _locations[loc.ordinal()] = false;
        }
    }

    /**
     * Uses each location's own enabled flag, not its lifecycle state.
     */
    public void setLocationsToInitialValues() {
        for (WindowLocation loc : WindowLocation.values()) {
            _locations[loc.ordinal()] = loc.isEnabled();
        }
    }

    /**
     * Stops at the first set flag; false when every location is disabled.
     */
    public boolean containsEnabledWindowLocation() {
        boolean containsEnabled = false;

        for (boolean location : _locations) {
            if (location) {
                containsEnabled = true;
                break;
            }
        }

        return containsEnabled;
    }

    public boolean containsEnabledRightSideWindowLocation() {
        return _locations[WindowLocation.NEAR_RIGHT.ordinal()] || _locations[WindowLocation.FAR_RIGHT.ordinal()];
    }

    public boolean containsEnabledLeftSideWindowLocation() {
        return _locations[WindowLocation.NEAR_LEFT.ordinal()] || _locations[WindowLocation.FAR_LEFT.ordinal()];
    }

    public void copyEnabledWindowLocations(WindowSize other) {
        for (WindowLocation loc : WindowLocation.values()) {
            _locations[loc.ordinal()] = other.get(loc);
        }
    }

    /**
     * Keeps only the right-hand flags from the other size and clears the rest, in-view included.
     * The center becomes the first enabled right location in enum order, so NEAR_RIGHT wins over
     * FAR_RIGHT, and it stays null if neither is enabled.
     */
    public void copyEnabledRightWindowLocations(WindowSize other) {
        _centerLocation = null;
        for (WindowLocation loc : WindowLocation.values()) {
            switch (loc) {
                case NEAR_RIGHT:
                case FAR_RIGHT: {
                    boolean enabled = other.get(loc);
                    if (enabled && _centerLocation == null) {
                        _centerLocation = loc;
                    }
                    _locations[loc.ordinal()] = enabled;
                    break;
                }
                default: {
                    _locations[loc.ordinal()] = false;
                    break;
                }
            }
        }
    }

    /**
     * Mirror of the right-hand copy: NEAR_LEFT is preferred as center, and the center stays null
     * when no left location is enabled.
     */
    public void copyEnabledLeftWindowLocations(WindowSize other) {
        _centerLocation = null;
        for (WindowLocation loc : WindowLocation.values()) {
            switch (loc) {
                case NEAR_LEFT:
                case FAR_LEFT: {
                    boolean enabled = other.get(loc);
                    if (enabled && _centerLocation == null) {
                        _centerLocation = loc;
                    }
                    _locations[loc.ordinal()] = enabled;
                    break;
                }
                default: {
                    _locations[loc.ordinal()] = false;
                    break;
                }
            }
        }
    }

    /**
     * Restricts the flags to the column through the center. A side center keeps only its own flag,
     * unchanged. An in-view center forces in-view and all four vertical locations on and the
     * horizontal ones off, whatever they were before.
     */
    public void consumeVerticalSlice() {
        switch (_centerLocation) {
            case NEAR_LEFT:
            case NEAR_RIGHT:
            case FAR_LEFT:
            case FAR_RIGHT: {
                // a side center keeps only its own location
                int idx = _centerLocation.ordinal();
                for (int i = 0; i < _locations.length; ++i) {
                    if (i != idx) {
                        _locations[i] = false;
                    }
                }
                break;
            }
            case IN_VIEW: {
                for (int i = 0; i < _locations.length; ++i) {
                    WindowLocation loc = WindowLocation.values()[i];
                    switch (loc) {
                        case IN_VIEW:
                        case NEAR_DOWN:
                        case NEAR_UP:
                        case FAR_DOWN:
                        case FAR_UP: {
                            _locations[i] = true;
                            break;
                        }
                        default: {
                            _locations[i] = false;
                            break;
                        }
                    }
                }
                break;
            }
            // Vertical centers are rejected.
            default: {
                throw new IllegalStateException("Unsupported location for vertical slice " + _centerLocation);
            }
        }
    }

    /**
     * Like the vertical consume, but it keeps only flags that are already set. It also drops
     * vertical locations whose index, center plus their distance, falls outside lowerBound to
     * upperBound inclusive. extremaToSet receives the lowest and highest surviving index.
     */
    public void unconsumeAroundVerticalSlice(int[] extremaToSet, int center, int lowerBound, int upperBound) {
        switch (_centerLocation) {
            case NEAR_LEFT:
            case NEAR_RIGHT:
            case FAR_LEFT:
            case FAR_RIGHT: {
                // a side center keeps only its own location
                int idx = _centerLocation.ordinal();
                for (int i = 0; i < _locations.length; ++i) {
                    if (i == idx) {
                        if (_locations[i]) {
                            extremaToSet[0] = center;
                            extremaToSet[1] = center;
                        } else {
                            extremaToSet[0] = -1;
                            extremaToSet[1] = -1;
                        }
                    } else {
                        _locations[i] = false;
                    }
                }
                break;
            }
            // Example: center 5, bounds 0 to 6, all vertical flags set. FAR_UP gives 3, NEAR_UP 4
            // and NEAR_DOWN 6, while FAR_DOWN at 7 is cleared, leaving extrema 3 and 6.
            case IN_VIEW: {
                extremaToSet[0] = center;
                extremaToSet[1] = center;
                for (int i = 0; i < _locations.length; ++i) {
                    if (_locations[i]) {
                        WindowLocation loc = WindowLocation.values()[i];
                        switch (loc) {
                            case IN_VIEW:
                            case NEAR_DOWN:
                            case NEAR_UP:
                            case FAR_DOWN:
                            case FAR_UP: {
                                int intersection = center + loc.getDistanceFromInView();
                                _locations[i] = _locations[i] && intersection >= lowerBound && intersection <= upperBound;
                                if (_locations[i]) {
                                    // Both extrema start at center, so an index can fall below the
                                    // low one or above the high one but never both, which is why
                                    // else-if is enough.
                                    if (intersection < extremaToSet[0]) {
                                        extremaToSet[0] = intersection;
                                    } else if (intersection > extremaToSet[1]) {
                                        extremaToSet[1] = intersection;
                                    }
                                }
                                break;
                            }
                            default: {
                                _locations[i] = false;
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported location for vertical slice " + _centerLocation);
            }
        }
    }

    /**
     * Restricts the flags to the row through the center. Vertical locations are cleared; in-view
     * and the horizontal ones are kept only if already set and within the inclusive bounds, and
     * the surviving extremes go to extremaToSet.
     */
    public void unconsumeAroundHorizontalSlice(int[] extremaToSet, int center, int lowerBound, int upperBound) {
        switch (_centerLocation) {
            case NEAR_LEFT:
            case NEAR_RIGHT:
            case FAR_LEFT:
            case FAR_RIGHT:
            case IN_VIEW: {
                extremaToSet[0] = center;
                extremaToSet[1] = center;
                for (int i = 0; i < _locations.length; ++i) {
                    if (_locations[i]) {
                        WindowLocation loc = WindowLocation.values()[i];
                        switch (loc) {
                            case NEAR_RIGHT:
                            case FAR_RIGHT:
                            case NEAR_LEFT:
                            case FAR_LEFT:
                            case IN_VIEW: {
                                // Offsets are relative to the center location, so center is that
                                // location's index. Example: center 5 at NEAR_RIGHT (distance 1)
                                // puts FAR_LEFT at 2, NEAR_LEFT at 3, IN_VIEW at 4, NEAR_RIGHT at
                                // 5 and FAR_RIGHT at 6.
                                int intersection = center + loc.getDistanceFromInView() - _centerLocation.getDistanceFromInView();
                                _locations[i] = _locations[i] && intersection >= lowerBound && intersection <= upperBound;
                                if (_locations[i]) {
                                    if (intersection < extremaToSet[0]) {
                                        extremaToSet[0] = intersection;
                                    } else if (intersection > extremaToSet[1]) {
                                        extremaToSet[1] = intersection;
                                    }
                                }
                                break;
                            }
                            default: {
                                _locations[i] = false;
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported location for horizontal slice " + _centerLocation);
            }
        }
    }

    /**
     * Clears every location the other size has enabled and leaves the remaining flags and the
     * center untouched.
     */
    public void disableFrom(WindowSize other) {
        for (WindowLocation loc : WindowLocation.values()) {
            if (other.get(loc)) {
                _locations[loc.ordinal()] = false;
            }
        }
    }

    public boolean get(WindowLocation loc) {
        return _locations[loc.ordinal()];
    }
}
