package air.com.hkej.LJplus.analytics;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * No analytics SDK or server is part of the project: a tracked event is written to the log.
 */
@Singleton
public class OmnitureTracker {

    @Inject
    public OmnitureTracker() {
    }

    public void track(String event, Map<String, String> variables) {
        // Each event becomes one info line under the ANALYTICS tag: the event name, then the map's
        // toString.
        DpsLog.i(DpsLogCategory.ANALYTICS, "%s %s", event, variables);
    }
}
