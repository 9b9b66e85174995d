/*
 * A state-changing operation owned by the LibraryModel that signs out through the injected
 * AuthenticationProvider on the background executor.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.auth.AuthenticationProvider;
import air.com.hkej.LJplus.library.model.LibraryModel;

import javax.inject.Inject;

public class SignOut extends Operation<Void> {

	@Inject
	LibraryModel _libraryModel;

	@Inject
	AuthenticationProvider _authenticationProvider;

	public SignOut() {
		super(true);
		setOwner(_libraryModel);
	}

	@Override
	public void doWork() throws Throwable {
		_authenticationProvider.signOut();
	}
}
