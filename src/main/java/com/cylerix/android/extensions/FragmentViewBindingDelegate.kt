/*
 * Caches a view binding for the fragment's current view and clears it when that view's lifecycle
 * ends. The constructor registers an observer on the fragment lifecycle. From onCreate to
 * onDestroy, that observer follows viewLifecycleOwnerLiveData and attaches a destroy hook to each
 * new view lifecycle. getValue reuses the cached binding only while its root is the fragment's
 * current view; otherwise it builds a new binding with the factory and stores it.
 */
package com.cylerix.android.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access and keeps the binding only while that view lives:
 * it is dropped when the view lifecycle is destroyed, so the next view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so only the removal in onDestroy
                // detaches this observer.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        // The identity check means a binding built for an earlier view is never returned for the
        // current one.
        if (binding != null && binding.root === thisRef.view) {
            return binding
        }
        val view = checkNotNull(thisRef.view) {
            "Should not attempt to get bindings when the Fragment's view is not created or is destroyed."
        }
        return viewBindingFactory(view).also { this.binding = it }
    }
}
