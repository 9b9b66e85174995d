/*
 * Turns Android activity lifecycle callbacks into one signal per event, which other code can
 * subscribe to. The constructor registers an inner listener with the application and creates each
 * signal from the injected factory. Each callback dispatches the activity on the matching signal;
 * for creation and saved state it dispatches an ActivityBundle that pairs the activity with its
 * Bundle. Only the resumed, post-resumed, paused and destroyed signals have getters.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.signal.SignalFactory;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Easy attaching to activity lifecycle methods. Subscribe to the exposed signals to trace the activity lifecycle.
 */
@Singleton
public class ActivityLifecycleService {

  /**
   * The fields keep the SignalImpl type, on which dispatch is called, while the getters hand them
   * out typed as Signal.
   */
  private final SignalFactory.SignalImpl<ActivityBundle> _activityCreatedSignal;
  private final SignalFactory.SignalImpl<Activity> _activityStartedSignal;
  private final SignalFactory.SignalImpl<Activity> _activityResumedSignal;
  private final SignalFactory.SignalImpl<Activity> _activityPostResumedSignal;
  private final SignalFactory.SignalImpl<Activity> _activityPausedSignal;
  private final SignalFactory.SignalImpl<Activity> _activityStoppedSignal;
  private final SignalFactory.SignalImpl<ActivityBundle> _activitySaveInstanceStateSignal;
  private final SignalFactory.SignalImpl<Activity> _activityDestroyedSignal;

  @Inject
  public ActivityLifecycleService(final MainApplication app, final SignalFactory signalFactory) {
    // The inner listener reads these signal fields whenever a callback fires, so they must all be
    // assigned before the first activity event arrives.
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackListener());

    _activityCreatedSignal     = signalFactory.createSignal();
    _activityStartedSignal     = signalFactory.createSignal();
    _activityResumedSignal     = signalFactory.createSignal();
    _activityPostResumedSignal = signalFactory.createSignal();
    _activityPausedSignal      = signalFactory.createSignal();
    _activityStoppedSignal     = signalFactory.createSignal();
    _activitySaveInstanceStateSignal
                               = signalFactory.createSignal();
    _activityDestroyedSignal   = signalFactory.createSignal();
  }

  /**
   * Returns the same signal instance on every call, so subscribers registered through any caller
   * share it.
   */
  public Signal<Activity> getActivityResumedSignal() {
    return _activityResumedSignal;
  }

  public Signal<Activity> getActivityPostResumedSignal() {
    return _activityPostResumedSignal;
  }

  public Signal<Activity> getActivityPausedSignal() {
    return _activityPausedSignal;
  }

  public Signal<Activity> getActivityDestroyedSignal() {
    return _activityDestroyedSignal;
  }

  /**
   * Bridges each framework callback to one dispatch on its signal, except resume, which dispatches
   * twice.
   */
  private class ActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // savedInstanceState is null for a fresh creation, so subscribers of the created signal must
      // accept a null bundle.
      _activityCreatedSignal.dispatch(new ActivityBundle(activity, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity activity) {
      _activityStartedSignal.dispatch(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
      // Resumed is dispatched first, then post-resumed, for the same activity; this ordering is
      // all that separates the two signals.
      _activityResumedSignal.dispatch(activity);
      _activityPostResumedSignal.dispatch(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      _activityPausedSignal.dispatch(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
      _activityStoppedSignal.dispatch(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // outState is the Bundle the activity will later be restored from, so subscribers can write
      // state into it here.
      _activitySaveInstanceStateSignal.dispatch(new ActivityBundle(activity, outState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      _activityDestroyedSignal.dispatch(activity);
    }

  }

  /**
   * Lets the created and save-instance-state signals carry two values through a single dispatch
   * argument.
   */
  public static class ActivityBundle {
    public final Activity activity;
    public final Bundle bundle;

    public ActivityBundle(Activity activity, Bundle bundle) {
      this.activity = activity;
      this.bundle = bundle;
    }
  }

}
