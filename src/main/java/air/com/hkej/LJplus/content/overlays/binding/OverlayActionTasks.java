/*
 * Groups two empty public static nested classes that have no members of their own.
 */
package air.com.hkej.LJplus.content.overlays.binding;

public class OverlayActionTasks {
    public static class OpenLinkActionTask {
    }

    public static class ParallelActionTask {
    }
}
