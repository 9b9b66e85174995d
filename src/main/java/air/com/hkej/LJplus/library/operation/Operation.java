package air.com.hkej.LJplus.library.operation;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import javax.inject.Inject;

/**
 * A piece of work that OperationManager runs in the background. A state-changing operation is,
 * while it runs, the current state-changing operation of its owner (the LibraryModel or a Folio).
 */
public abstract class Operation<T> {

	/**
	 * Injected fields of subclasses must not have initializers, since an initializer runs after
	 * super() and would overwrite the injected value.
	 */
	@Inject
	SignalFactory _signalFactory;

	/** Identifies this operation in the model updates it makes. */
	protected final Object _key = new Object();

	private final boolean _isStateChanging;

	private Object _owner;

	Throwable _throwable;

	final SignalFactory.SignalImpl<Operation<T>> _workDoneSignal;

	final SignalFactory.SignalImpl<Operation<T>> _removedSignal;

	/**
	 * Injection must come before the signals are made, since _signalFactory is null until then.
	 */
	public Operation(boolean isStateChanging) {
		// Fills the subclass's injected fields too.
		MainApplication.getApplication().getApplicationGraph().inject(this);
		_isStateChanging = isStateChanging;
		_workDoneSignal = _signalFactory.createSignal();
		_removedSignal = _signalFactory.createSignal();
	}

	public abstract void doWork() throws Throwable;

	public void setOwner(Object owner) {
		_owner = owner;
	}

	public Object getOwner() {
		return _owner;
	}

	public boolean isStateChanging() {
		return _isStateChanging;
	}

	/** What doWork threw, or null. */
	public Throwable getThrowable() {
		return _throwable;
	}

	/** Dispatched when doWork has ended, with or without a throwable. */
	public Signal<Operation<T>> getWorkDoneSignal() {
		return _workDoneSignal;
	}

	/** Dispatched when the OperationManager no longer holds this operation. */
	public Signal<Operation<T>> getRemovedSignal() {
		return _removedSignal;
	}
}
