package air.com.hkej.LJplus.auth;

import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.ViewerException;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.utils.ExternalIntentHandler;
import air.com.hkej.LJplus.utils.NetworkUtils;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The sign-in dialog: user name and password, sent to the entitlement server through an
 * AuthenticationHandler. Empty fields or no network show an error line and send nothing.
 */
public class AuthenticationFragment extends DialogFragment implements AuthenticationHandler.Listener {
    /**
     * Set only through init(), which must run before the sign-in button is pressed.
     */
    private AuthenticationHandlerFactory _authenticationHandlerFactory;
    private AuthProgressDialogFactory _authProgressDialogFactory;
    private NetworkUtils _networkUtils;

    private EditText _userNameField;
    private EditText _passwordField;
    private TextView _errorText;
    /**
     * Replaced on each attempt. The callbacks of that attempt dismiss the latest one.
     */
    private ProgressDialog _progressDialog;

    public AuthenticationFragment() {
        // Android restores the dialog after a configuration change without calling init() again,
        // so the instance, with the helpers init() handed it, is kept.
        setRetainInstance(true);
    }

    /**
     * The library model, settings and intent handler are not used: the sign-in state reaches the
     * library through the authentication provider's signal, and the dialog opens no links.
     */
    public void init(LibraryModel libraryModel, AuthenticationHandlerFactory authenticationHandlerFactory,
                     AuthProgressDialogFactory authProgressDialogFactory, NetworkUtils networkUtils,
                     SettingsService settingsService, ExternalIntentHandler externalIntentHandler) {
        _authenticationHandlerFactory = authenticationHandlerFactory;
        _authProgressDialogFactory = authProgressDialogFactory;
        _networkUtils = networkUtils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, since getDialog() is null when it is
        // embedded.
        getDialog().setTitle(R.string.auth_title);
        final View view = inflater.inflate(R.layout.authentication_fragment, container, false);
        _userNameField = view.findViewById(R.id.auth_user_name);
        _passwordField = view.findViewById(R.id.auth_password);
        _errorText = view.findViewById(R.id.auth_error);
        view.findViewById(R.id.auth_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        view.findViewById(R.id.auth_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Recreating the activity only hides the retained dialog: without this, its dismiss
        // message arrives after the new activity has shown it and removes the fragment.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void signIn() {
        final String userName = _userNameField.getText().toString();
        final String password = _passwordField.getText().toString();
        // Emptiness is checked before the network. Text made only of spaces counts as filled in.
        if (userName.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.auth_error_empty));
        } else if (!_networkUtils.isOnline()) {
            showError(getString(R.string.auth_error_offline));
        } else {
            // Hides the error line of any earlier attempt.
            _errorText.setVisibility(View.GONE);
            // Shown before the handler starts. The answer is posted back to the UI thread later,
            // so it always finds the dialog to dismiss.
            _progressDialog = _authProgressDialogFactory.createProgressDialog(getActivity());
            _progressDialog.show();
            // A new handler for every attempt, with this fragment as its listener.
            _authenticationHandlerFactory.createAuthenticationHandler(this).signIn(userName, password);
        }
    }

    private void showError(String message) {
        _errorText.setText(message);
        _errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignInSucceeded() {
        // The progress dialog goes first, then the sign-in dialog itself.
        _progressDialog.dismiss();
        // The answer may come after the activity saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSignInFailed(ViewerException exception) {
        _progressDialog.dismiss();
        // The dialog stays open with the fields' text kept, so the user can correct them and try
        // again.
        showError(exception.getUserFacingErrorMessage());
    }
}
