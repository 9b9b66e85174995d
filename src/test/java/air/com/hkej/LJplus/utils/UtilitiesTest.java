/*
 * Tests two utilities. ActivityLifecycleService signals each resumed activity, and AlertUtils can
 * build an alert only while an activity is resumed. BitmapUtils estimates bitmap sizes as width ×
 * height × bytes per pixel for the given config.
 */
package air.com.hkej.LJplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import air.com.hkej.LJplus.LibraryActivity;
import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.signal.Signal;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void lifecycleSignalsAndAlertsFollowTheCurrentActivity() {
        // Both services come from the application graph, so they observe the same activities the
        // application does.
        final ActivityLifecycleService lifecycleService =
                MainApplication.getApplication().getApplicationGraph().get(ActivityLifecycleService.class);
        final AlertUtils alertUtils = MainApplication.getApplication().getApplicationGraph().get(AlertUtils.class);
        final List<Activity> resumed = new ArrayList<Activity>();
        lifecycleService.getActivityResumedSignal().add(new Signal.Handler<Activity>() {
            @Override
            public void onDispatch(Activity activity) {
                resumed.add(activity);
            }
        });
        // setup() takes the activity through create, start and resume, which produces exactly one
        // resumed dispatch.
        final ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        assertEquals(1, resumed.size());
        assertEquals(controller.get(), resumed.get(0));
        // An alert builder is returned only while an activity is resumed.
        assertNotNull(alertUtils.createAlertBuilder());

        controller.pause();
        // After pause there is no current activity, so the builder is null.
        assertNull(alertUtils.createAlertBuilder());
    }

    @Test
    public void bitmapSizesFollowTheConfig() {
        final BitmapUtils bitmapUtils = new BitmapUtils();
        // ALPHA_8 takes 1 byte per pixel and RGB_565 takes 2, so 100 × 50 gives 5,000 and 10,000
        // bytes.
        assertEquals(100 * 50, bitmapUtils.getEstimatedBitmapSizeInBytes(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(100 * 50 * 2, bitmapUtils.getEstimatedBitmapSizeInBytes(100, 50, Bitmap.Config.RGB_565));
        // With no config given, 4 bytes per pixel are assumed: 100 × 50 × 4 is 20,000 bytes.
        assertEquals(100 * 50 * 4, bitmapUtils.getEstimatedBitmapSizeInBytes(100, 50));
        // ARGB_4444 is decoded as ARGB_8888 since KitKat.
        assertEquals(4, bitmapUtils.getBytesPerPixel(Bitmap.Config.ARGB_4444));
    }
}
