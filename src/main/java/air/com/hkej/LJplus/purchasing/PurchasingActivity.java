package air.com.hkej.LJplus.purchasing;

import air.com.hkej.LJplus.MainApplication;

import android.app.Activity;

/**
 * Base activity that registers itself as the application's current activity while resumed.
 */
public class PurchasingActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        // The check avoids clearing an activity that was registered after this one.
        if (MainApplication.getCurrentActivity() == this) {
            MainApplication.setCurrentActivity(null);
        }
        super.onPause();
    }
}
