/*
 * Caches a view binding for an activity, built from the first child of its content frame and
 * rebuilt whenever that child is no longer the cached root.
 */
package com.cylerix.android.extensions

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

internal class ActivityViewBindingDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val viewBindingFactory: (View) -> T
) {

    private var binding: T? = null

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (binding == null || binding!!.root != activity.getView()) {
            // Fails with IllegalStateException when the content frame has no child, as before any
            // content view is set.
            binding = viewBindingFactory(checkNotNull(activity.getView()) {
                "Activity $activity did not return a View from onCreate() or this was called before onCreate()"
            })
        }
        return checkNotNull(binding)
    }

    private fun AppCompatActivity.getView(): View? =
        findViewById<ViewGroup>(android.R.id.content)?.children?.firstOrNull()
}
