/*
 * Marks the activity window as secure for the lifetime of the given lifecycle. This blocks
 * screenshots and stops the window from showing on non-secure displays.
 */
package com.cylerix.android.util

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenContentSecurer(
    private val activity: Activity,
    private val lifecycle: Lifecycle
) : LifecycleObserver {
  init {
    // Registers itself here, and a lifecycle that is already past ON_CREATE still delivers that
    // event to the new observer.
    lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // Clears the flag on destroy so it does not stay set on the window.
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
  }
}
