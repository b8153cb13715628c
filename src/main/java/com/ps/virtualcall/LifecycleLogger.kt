/*
 * Logs each of the seven activity lifecycle callbacks through Logger.log, passing the callback
 * name and the activity. The create and save-state callbacks also pass their Bundle. App registers
 * it once in onCreate, so it reports for every activity in the process.
 */
package com.ps.virtualcall

import support.Logger
import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleLogger : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null on a fresh start, so null is logged then.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log("onActivityCreated", activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {

        Logger.log("onActivityDestroyed", activity)
    }

    override fun onActivityPaused(activity: Activity) {

        Logger.log("onActivityPaused", activity)
    }

    override fun onActivityResumed(activity: Activity) {

        Logger.log("onActivityResumed", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        Logger.log("onActivitySaveInstanceState", activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log("onActivityStarted", activity)
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log("onActivityStopped", activity)
    }
}
