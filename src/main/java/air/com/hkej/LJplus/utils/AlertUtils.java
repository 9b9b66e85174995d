/*
 * Creates an AlertDialog builder bound to the application's current activity. It logs an error and
 * returns null when no activity is current.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;

import android.app.AlertDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlertUtils {

  @Inject
  public AlertUtils() {}

  public AlertDialog.Builder createAlertBuilder() {
    AlertDialog.Builder alertBuilder = null;
    // Callers must null-check the result, because no builder is made without a current activity.
    if (MainApplication.getCurrentActivity() != null)
      alertBuilder = new AlertDialog.Builder(MainApplication.getCurrentActivity());
    else
      DpsLog.e(DpsLogCategory.ACTIVITY, "Cannot create dialog because the currentActivity is null");
    return alertBuilder;
  }

}
