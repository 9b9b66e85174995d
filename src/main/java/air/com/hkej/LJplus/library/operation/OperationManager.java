/*
 * Starts operations. Each operation is added to the current list and, if it changes state, marked
 * as its owner's current operation; it is then run once on the background executor. After doWork,
 * the runnable does these steps in order: records any throwable, dispatches the work-done signal,
 * clears the owner's operation, removes the operation from the list, and dispatches the removed
 * signal.
 */
package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.model.Folio;
import air.com.hkej.LJplus.signal.collection.SignalingArrayList;
import air.com.hkej.LJplus.utils.concurrent.BackgroundExecutor;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the running operations and runs each on the background executor.
 */
@Singleton
public class OperationManager {

	private final BackgroundExecutor _executor;

	private final SignalingArrayList<Operation<?>> _currentOperations = new SignalingArrayList<Operation<?>>();

	@Inject
	public OperationManager(BackgroundExecutor executor) {
		_executor = executor;
	}

	public SignalingArrayList<Operation<?>> getCurrentOperations() {
		return _currentOperations;
	}

	public <T> void start(final Operation<T> operation) {
		_currentOperations.add(operation);
		if (operation.isStateChanging()) {
			setCurrentStateChangingOperation(operation.getOwner(), operation);
		}
		_executor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					// Any Throwable, Errors included, is kept on the operation instead of escaping
					// the executor thread.
					operation.doWork();
				} catch (Throwable t) {
					operation._throwable = t;
				}
				operation._workDoneSignal.dispatch(operation);
				if (operation.isStateChanging()) {
					// This is cleared after the work-done listeners run, so they still see this
					// operation as current.
					setCurrentStateChangingOperation(operation.getOwner(), null);
				}
				_currentOperations.remove(operation);
				operation._removedSignal.dispatch(operation);
			}
		});
	}

	/**
	 * Any owner other than a LibraryModel or a Folio, null included, is ignored.
	 */
	private static void setCurrentStateChangingOperation(Object owner, Operation<?> operation) {
		if (owner instanceof LibraryModel) {
			((LibraryModel) owner).setCurrentStateChangingOperation(operation);
		} else if (owner instanceof Folio) {
			((Folio) owner).setCurrentStateChangingOperation(operation);
		}
	}
}
