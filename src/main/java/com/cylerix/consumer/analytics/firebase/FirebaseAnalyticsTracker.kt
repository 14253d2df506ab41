/*
 * Sends app analytics to Firebase Analytics: events are logged with their params turned into a
 * Bundle, and screen views are set on the activity that is currently started. Building the tracker
 * registers activity lifecycle callbacks on the application. These point startedActivity at the
 * last started or resumed activity and clear it when that activity stops. Screen tracking relies
 * on that shared state, so screen calls made while no activity is held do nothing.
 */
package com.cylerix.consumer.analytics.firebase

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.cylerix.analytics.AnalyticsEvent
import com.cylerix.analytics.AnalyticsScreen
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.LoginEvent

class FirebaseAnalyticsTracker(
    app: Application
) : AnalyticsTracker {
    
    private var startedActivity: Activity? = null
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app)
    
    /**
     * startedActivity holds an activity from its start until it stops.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivity = activity
        }
        
        override fun onActivityResumed(activity: Activity) {
            startedActivity = activity
        }
        
        // The identity check stops a late stop from an older activity, which can arrive after a
        // newer one has started, from clearing the newer one.
        override fun onActivityStopped(activity: Activity) {
            if (startedActivity === activity) {
                startedActivity = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
        
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
        
        override fun onActivityDestroyed(activity: Activity) {
        }
        
        override fun onActivityPaused(activity: Activity) {
        }
    }
    
    init {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
    
    override fun setTrackingEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }
    
    override fun trackEvent(event: AnalyticsEvent) {
        // Login events are renamed to Firebase's standard login event, and every other event keeps
        // its own name; params pass through unchanged.
        val firebaseEvent = when (event) {
            is LoginEvent -> FirebaseEvent(
                name = FirebaseAnalytics.Event.LOGIN,
                params = event.params
            )
            else -> FirebaseEvent(
                name = event.name,
                params = event.params
            )
        }
        val (eventName, eventParams) = firebaseEvent
        firebaseAnalytics.logEvent(eventName, eventParams.toBundle())
    }
    
    /**
     * Screen views are recorded only while an activity is held. A call made while no activity is
     * started is dropped.
     */
    override fun trackScreen(screen: AnalyticsScreen) {
        startedActivity?.let {
            firebaseAnalytics.setCurrentScreen(it, screen.screenName, null)
        }
    }
    
    data class FirebaseEvent(
        val name: String,
        val params: Map<String, String>?
    )
    
    private fun Map<String, String>?.toBundle(): Bundle? {
        /**
         * A null or empty map gives a null Bundle, so the event is logged with no parameters;
         * mapOf("a" to "1") becomes a Bundle holding one string.
         */
        val allParams = if (this == null || this.isEmpty()) {
            null
        } else {
            Bundle().apply {
                forEach { (key, value) ->
                    putString(key, value)
                }
            }
        }
        
        return allParams
    }
}
