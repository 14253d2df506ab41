package com.cylerix.android.olo.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.requireParentFragmentOf
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * The view model of the nearest parent fragment of [parentClass], so a child and that parent
 * share one instance.
 */
inline fun <reified T : ViewModel> Fragment.parentViewModelOf(parentClass: Class<out Fragment>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragmentOf(parentClass).getViewModel<T>()
    }

/**
 * The activity-scoped view model, which outlives this fragment.
 */
inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel<T>()
    }

/**
 * The view model scoped to the current navigation graph; [parameters] are read when it is made.
 */
inline fun <reified T : ViewModel> Fragment.navGraphViewModel(noinline parameters: ParametersDefinition? = null): Lazy<T> =
    lazy {
        val navController = findNavController()
        val graphEntry = navController.getBackStackEntry(navController.graph.id)
        getViewModel<T>(null, null, { ViewModelOwner.from(graphEntry, graphEntry) }, parameters)
    }
