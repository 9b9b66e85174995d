/*
 * Creates progress dialogs that show the sign-in message and cannot be cancelled; the caller must
 * show and dismiss each dialog it gets.
 */
package air.com.hkej.LJplus.auth;

import air.com.hkej.LJplus.R;

import android.app.ProgressDialog;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthProgressDialogFactory {

    @Inject
    public AuthProgressDialogFactory() {
    }

    /**
     * A dialog the user cannot dismiss, shown while the sign-in runs.
     */
    public ProgressDialog createProgressDialog(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.auth_progress));
        // The back button cannot close it, so it stays open until the caller dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }
}
