/*
 * Shows a yes/no dialog asking whether usage may be tracked and stores the answer through
 * TrackerService.setTrackerEnabled. The positive button stores true and the negative button stores
 * false.
 */
package air.com.hkej.LJplus.analytics;

import air.com.hkej.LJplus.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackerServiceUtils {
    private final TrackerService _trackerService;

    @Inject
    public TrackerServiceUtils(TrackerService trackerService) {
        _trackerService = trackerService;
    }

    /**
     * Asks whether usage may be tracked; the answer is stored as the analytics preference.
     */
    public void showEnableUsageTrackerPrompt(Activity activity) {
        // If the dialog is cancelled without a button press, neither listener runs and the
        // preference stays as it was, so getTrackerEnabled keeps using the stored value or the
        // resource default.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.analytics_prompt_title)
                .setMessage(R.string.analytics_prompt_message)
                .setPositiveButton(R.string.analytics_prompt_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _trackerService.setTrackerEnabled(true);
                    }
                })
                .setNegativeButton(R.string.analytics_prompt_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _trackerService.setTrackerEnabled(false);
                    }
                })
                .show();
    }
}
