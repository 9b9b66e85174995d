/*
 * Prints the viewer version stored in the default preferences, then fully sets up the launcher
 * activity and drains the main looper. It then reports whether the application tracks that
 * activity as current, which fragment fills the library container, and the container's view tree,
 * indented by depth.
 */
package air.com.hkej.LJplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would (MainApplication, then the launcher activity)
 * and prints what the library screen shows. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        System.out.println("Viewer version stored by the upgrade: "
                + android.preference.PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext())
                        .getString("lastViewerVersion", null));
        final Activity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Runs anything posted to the main looper during setup, so fragment transactions and list
        // updates have landed before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.library_activity_fragment_container);
        System.out.println(activity.getClass().getSimpleName() + " resumed: " + (MainApplication.getCurrentActivity() == activity));
        System.out.println("Library fragment: " + (fragment == null ? null : fragment.getClass().getSimpleName()));
        print(activity.getWindow().getDecorView().findViewById(R.id.library_activity_fragment_container), "  ");
    }

    private static void print(View view, String indent) {
        // TextViews add their text in quotes, so a label prints as TextView "Spring 1".
        final String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // Recurses depth first and adds two spaces per level, so each child prints right under its
        // parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
