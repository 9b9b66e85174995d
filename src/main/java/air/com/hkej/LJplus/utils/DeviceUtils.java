/*
 * Singleton that reads device and app facts from the application Context: orientation, package id,
 * version name, Android ID, and manufacturer with model. It can also apply the orientation that
 * the manifest gives an activity.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;
import air.com.hkej.LJplus.model.Orientation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceUtils {
    private final Context _context;

    @Inject
    public DeviceUtils(Context context) {
        _context = context;
    }

    /**
     * Applies the screen orientation that the manifest gives the activity.
     */
    public void setOrientationFromManifestLock(Activity activity) {
        try {
            // Flags 0 asks for the basic activity info, which includes screenOrientation.
            final ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            activity.setRequestedOrientation(info.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the requested orientation is left unchanged.
            DpsLog.w(DpsLogCategory.ACTIVITY, e, "Activity %s is not in the manifest.", activity.getComponentName());
        }
    }

    public Orientation getCurrentOrientation() {
        // Anything other than landscape, including undefined, maps to PORTRAIT.
        return _context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public String getApplicationId() {
        return _context.getPackageName();
    }

    public String getMarketingVersion() {
        try {
            // Reads versionName from this app's own package info.
            return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId() {
        // Returns the ANDROID_ID secure setting as the system gives it.
        return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        // Example: manufacturer M and model N give "M N".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
