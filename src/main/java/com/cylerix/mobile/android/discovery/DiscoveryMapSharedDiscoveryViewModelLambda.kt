/*
 * Provides the DiscoveryViewModel through Koin, so several fragments can work on one shared
 * instance.
 */
package com.cylerix.mobile.android.discovery

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [DiscoveryViewModel] shared with other Fragments.
 */
internal class DiscoveryMapSharedDiscoveryViewModelLambda(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    f: (() -> Any?)?
) : Function0<DiscoveryViewModel> {

    /**
     * The shared model is looked up through the fragment's host activity, so the fragment must be
     * attached when this runs.
     */
    override fun invoke(): DiscoveryViewModel =
        fragment.getSharedViewModel(clazz = DiscoveryViewModel::class)
}
