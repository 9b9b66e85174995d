/*
 * Turns purchase and custom analytics calls into a name-to-value map and hands it to
 * OmnitureTracker, but only while tracking is enabled. Both public methods pass their strings by
 * position to one private track method, together with a matching array of variable names. Each
 * name array must therefore list names in the exact order of its method's string parameters. The
 * enabled flag is read from PreferencesService on every event and falls back to the bool resource
 * when the preference is unset.
 */
package air.com.hkej.LJplus.analytics;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.utils.PreferencesService;

import com.google.common.base.Strings;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks events while the user allows it (the analytics preference, its default while unset).
 */
@Singleton
public class TrackerService {
    /**
     * Listed in the order of trackFolioPurchaseExtra's string parameters; track pairs values[i]
     * with names[i], so reordering either side breaks the pairing.
     */
    private static final String[] PURCHASE_VARIABLES = {"productId", "folioTitle", "folioManifestId", "purchasePrice",
            "currencyCode", "transactionId", "screenId", "stackId", "stackTitle", "customVariable1", "customVariable2",
            "customVariable3", "customVariable4", "customVariable5", "customVariable6", "customVariable7",
            "customVariable8", "customVariable9", "customVariable10"};

    /**
     * Same pairing rule for trackCustom; this list has no folioTitle, currencyCode or
     * transactionId.
     */
    private static final String[] CUSTOM_VARIABLES = {"productId", "folioManifestId", "purchasePrice", "screenId",
            "stackId", "stackTitle", "customVariable1", "customVariable2", "customVariable3", "customVariable4",
            "customVariable5", "customVariable6", "customVariable7", "customVariable8", "customVariable9",
            "customVariable10"};

    private final PreferencesService _preferencesService;
    private final OmnitureTracker _omnitureTracker;

    @Inject
    public TrackerService(PreferencesService preferencesService, OmnitureTracker omnitureTracker) {
        _preferencesService = preferencesService;
        _omnitureTracker = omnitureTracker;
    }

    public boolean getTrackerEnabled() {
        // A null result means the preference was never stored, and the resource default is used
        // instead.
        final Boolean enabled = _preferencesService.getBoolean(R.bool.pref_analytics);
        return enabled != null ? enabled : MainApplication.getAppContext().getResources().getBoolean(R.bool.pref_analytics);
    }

    public void setTrackerEnabled(boolean enabled) {
        _preferencesService.setBoolean(R.bool.pref_analytics, enabled);
    }

    public void trackFolioPurchaseExtra(TrackEventType eventType, PurchaseType purchaseType, String productId,
            String folioTitle, String folioManifestId, String purchasePrice, String currencyCode, String transactionId,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10) {
        track(eventType, purchaseType, PURCHASE_VARIABLES, productId, folioTitle, folioManifestId, purchasePrice,
                currencyCode, transactionId, screenId, stackId, stackTitle, customVariable1, customVariable2,
                customVariable3, customVariable4, customVariable5, customVariable6, customVariable7, customVariable8,
                customVariable9, customVariable10);
    }

    public void trackCustom(TrackEventType eventType, String productId, String folioManifestId, String purchasePrice,
            String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2,
            String customVariable3, String customVariable4, String customVariable5, String customVariable6,
            String customVariable7, String customVariable8, String customVariable9, String customVariable10) {
        // A null purchase type means no purchaseType entry is added to the map.
        track(eventType, null, CUSTOM_VARIABLES, productId, folioManifestId, purchasePrice, screenId, stackId,
                stackTitle, customVariable1, customVariable2, customVariable3, customVariable4, customVariable5,
                customVariable6, customVariable7, customVariable8, customVariable9, customVariable10);
    }

    /**
     * When tracking is on, the event goes to the tracker with its non-empty variables.
     */
    private void track(TrackEventType eventType, PurchaseType purchaseType, String[] names, String... values) {
        // Checked on every event, so a change to the preference applies from the next call.
        if (!getTrackerEnabled()) {
            return;
        }
        // LinkedHashMap keeps insertion order: purchaseType first, then variables in name-array
        // order. Example: SUBSCRIPTION with productId "p1" and every other value empty yields
        // {purchaseType=SUBSCRIPTION, productId=p1}.
        final Map<String, String> variables = new LinkedHashMap<String, String>();
        if (purchaseType != null) {
            variables.put("purchaseType", purchaseType.toString());
        }
        // Iterates up to names.length, so values must have at least as many entries as names.
        for (int i = 0; i < names.length; i++) {
            // Null and empty strings are both skipped, so absent variables never appear in the
            // map.
            if (!Strings.isNullOrEmpty(values[i])) {
                variables.put(names[i], values[i]);
            }
        }
        _omnitureTracker.track(eventType.toString(), variables);
    }
}
