/*
 * Resolves the NavController for a fragment or a view, and adds helpers to test a destination's
 * ancestry and to build NavOptions. The view lookup climbs from the given view through its parents
 * and returns the first controller found in the nav_controller_view_tag tag, held either directly
 * or through a WeakReference.
 */
package androidx.lifecycle.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.NavHostFragment
import com.cylerix.mobile.android.R
import java.lang.ref.WeakReference

/**
 * Convenience method to return the {@link NavController} associated with a fragment.
 */
public fun Fragment.findNavController(): NavController {
    return NavHostFragment.findNavController(this)
}

fun View.findNavController(): NavController {
    return findViewNavController(this)
        ?: throw IllegalStateException("View $this does not have a NavController set")
}

// Walks up the view hierarchy looking for a view tagged with a NavController.
fun findViewNavController(view: View?): NavController? {
    var v: View? = view
    do {
        val tag = v?.getTag(R.id.nav_controller_view_tag)
        // A cleared WeakReference gives null, so the search continues with the parent.
        val controller = if (tag is WeakReference<*>) {
            tag.get() as NavController?
        } else {
            tag as? NavController
        }
        if (controller != null) {
            return controller
        }

        val parent = v?.parent
        v = parent as? View
    } while (v != null)
    return null
}

/**
 * True when this destination or any parent graph has an id in the set.
 */
fun NavDestination.matchDestinations(destinationIds: Set<Int>) = generateSequence(this) { it.parent }
    .any { it.id in destinationIds }

fun navOptions(
    optionsBuilder: NavOptionsBuilder.() -> Unit
): NavOptions = androidx.navigation.navOptions(optionsBuilder)
