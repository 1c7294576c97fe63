/*
 * Keeps two static counters for every activity in the process: one goes up on each resume, the
 * other on each pause, and neither ever goes down. The app counts as foreground while resumes
 * outnumber pauses, so the handler must be registered before any activity resumes or the counts
 * fall out of step.
 */
package com.pritetra.lib_base.base_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered on the Application; counts resumed and paused activities to tell whether the app is
 * in the foreground.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int resumed;
    private static int paused;

    public static boolean isApplicationInForeground() {
        // Example: A resumes (1,0). Opening B pauses A and resumes B (2,1), which is foreground.
        // Pressing home pauses B (2,2), which is background.
        return resumed > paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
