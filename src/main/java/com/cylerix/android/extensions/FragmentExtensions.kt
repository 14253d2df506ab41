/*
 * Extension helpers that tie fragments, navigation and LiveData together: finding the activity's
 * root nav controller, walking up to a parent fragment of a given class, passing results through a
 * back stack entry's saved state handle, tying a MapView to a lifecycle, and pairing two LiveData
 * sources. The result helpers both act on whichever back stack entry is current when they are
 * called.
 */
package com.cylerix.android.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.libraries.maps.MapView
import com.cylerix.android.view.LifecycleAwareLazy
import com.cylerix.android.view.MapViewHolder
import com.cylerix.mobile.android.R

/**
 * Looks up navHostFragment on the activity, so a nested fragment still gets the outer controller;
 * requireActivity throws when the fragment is not attached.
 */
fun Fragment.findRootNavigationController(): NavController =
    requireActivity().findNavController(R.id.navHostFragment)

fun <T> Fragment.lazyViewLifecycle(initializer: () -> T): Lazy<T> =
    LifecycleAwareLazy(lifecycle, initializer)

fun Fragment.requireParentFragmentOf(
    clazz: Class<out Fragment>
): Fragment {
    // Recurses upward until a parent's exact class equals clazz; subclasses do not match, and
    // requireParentFragment throws once the top is passed without a match.
    var currentFragment = requireParentFragment()

    return if (currentFragment.javaClass != clazz) {
        currentFragment.requireParentFragmentOf(clazz)
    } else currentFragment
}

fun <T> NavController.setNavigationResult(key: String, t: T) {
    // Does nothing when there is no current entry.
    currentBackStackEntry?.savedStateHandle?.set(key, t)
}

fun <T> NavController.addOnResultListener(
    key: String,
    lifecycleOwner: LifecycleOwner,
    onResult: (T) -> Unit
) {
    currentBackStackEntry
        ?.savedStateHandle
        ?.run {
            getLiveData<T>(key).observe(
                lifecycleOwner,
                Observer<T> { result ->
                    result?.let(onResult)
                    // Removing the key after each delivery means a stored result is handled once;
                    // a null value is removed without calling onResult.
                    remove<T>(key)
                })
        }
}

fun MapView.bindToLifecycle(lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?) {
    lifecycleOwner.lifecycle.addObserver(MapViewHolder(this, savedInstanceState))
}

/**
 * A source that emits null clears its last value, so no pair is emitted until both hold non-null
 * values again; e.g. a=1, b=null, b=2 emits only (1, 2).
 */
fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    // Emits only once both sources have delivered a value
    val emitter = {
        val localLastA = lastA
        val localLastB = lastB
        if (localLastA != null && localLastB != null) {
            result.value = Pair(localLastA, localLastB)
        }
    }

    // MediatorLiveData passes source values only while the result itself has an active observer.
    result.addSource(a) {
        lastA = it
        emitter()
    }

    result.addSource(b) {
        lastB = it
        emitter()
    }

    return result
}
