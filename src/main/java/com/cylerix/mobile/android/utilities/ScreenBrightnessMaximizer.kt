/*
 * Forces an activity window to full brightness while its lifecycle is started, and puts the
 * earlier value back on stop. Creating the object registers it as an observer, and stop only
 * restores once start has saved a value.
 */
package com.cylerix.mobile.android.utilities

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class ScreenBrightnessMaximizer(private val activity: Activity, lifecycle: Lifecycle) : LifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    private var initialBrightness: Float? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        Timber.d("start")

        activity.window.apply {
            attributes = attributes.apply {
                // This may save -1 (no override), and restoring that hands control back to the
                // system brightness setting.
                initialBrightness = screenBrightness

                screenBrightness = 1.0f
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        Timber.d("stop")

        initialBrightness?.also { brightness ->
            activity.window.apply {
                attributes = attributes.apply {
                    screenBrightness = brightness
                }
            }
        }
    }
}
