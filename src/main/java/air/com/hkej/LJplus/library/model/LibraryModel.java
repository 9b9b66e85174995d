/*
 * Singleton library state for observers: a map of folios by product id, the operation now changing
 * the library, and a signed-in flag that is read live from the AuthenticationProvider. Each change
 * goes out on one changed signal as a one-element list naming the property. An authentication
 * change becomes an isSignedIn change. OperationManager sets the current operation when a
 * state-changing library operation starts and clears it when that operation ends.
 */
package air.com.hkej.LJplus.library.model;

import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.library.operation.Operation;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.model.PropertyChange;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;
import air.com.hkej.LJplus.signal.collection.SignalingHashMap;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's folios by product id, the operation currently changing the library, and whether
 * the user is signed in; changes are dispatched as lists of property changes.
 */
@Singleton
public class LibraryModel {

	private final SignalingHashMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();

	private final SignalFactory.SignalImpl<List<PropertyChange<LibraryModel>>> _changedSignal;

	private final AuthenticationProvider _authenticationProvider;

	private Operation<?> _currentStateChangingOperation;

	/**
	 * The dispatched value is ignored, because listeners read isSignedIn, which asks the provider
	 * directly.
	 */
	private final Signal.Handler<Boolean> _authenticationChangedHandler = new Signal.Handler<Boolean>() {

		@Override
		public void onDispatch(Boolean isAuthenticated) {
			dispatchChange("isSignedIn");
		}
	};

	@Inject
	public LibraryModel(SignalFactory signalFactory, AuthenticationProvider authenticationProvider) {
		_changedSignal = signalFactory.createSignal();
		_authenticationProvider = authenticationProvider;
		// Uses add rather than addOnce, so the model hears every authentication change and not
		// just the first.
		authenticationProvider.getAuthenticationChangedSignal().add(_authenticationChangedHandler);
	}

	public SignalingHashMap<String, Folio> getFolios() {
		return _folios;
	}

	public Signal<List<PropertyChange<LibraryModel>>> getChangedSignal() {
		return _changedSignal;
	}

	public Operation<?> getCurrentStateChangingOperation() {
		return _currentStateChangingOperation;
	}

	/**
	 * This dispatches even when the value is unchanged; OperationManager passes null when the
	 * operation ends.
	 */
	public void setCurrentStateChangingOperation(Operation<?> operation) {
		_currentStateChangingOperation = operation;
		dispatchChange("currentStateChangingOperation");
	}

	public boolean isSignedIn() {
		return _authenticationProvider.isAuthenticated();
	}

	private void dispatchChange(String propertyName) {
		_changedSignal.dispatch(Collections.singletonList(new PropertyChange<LibraryModel>(this, propertyName)));
	}
}
