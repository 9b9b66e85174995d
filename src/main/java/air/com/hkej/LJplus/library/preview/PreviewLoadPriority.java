/*
 * Holds a one-value load-reason enum and a generator that ignores its argument.
 */
package air.com.hkej.LJplus.library.preview;

public class PreviewLoadPriority {

    public enum LoadReason {
        IN_VIEW
    }

    public static class PreviewLoadPriorityGenerator {
        public PreviewLoadPriorityGenerator(LoadReason loadReason) {
        }
    }
}
