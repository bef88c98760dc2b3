package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.eleven.com.fastfiletransfer.FFTApplication;

/**
 * Lifecycle callbacks of the app: kind 0 keeps FFTApplication.activityCount at the number of
 * started (visible) activities.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final FFTApplication application;

    public ActivityTracker(int kind, FFTApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only kind 0 counts; any other kind leaves activityCount untouched.
        if (kind == 0) {
            application.activityCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // counted start.
        if (kind == 0 && application.activityCount > 0) {
            application.activityCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
