/*
 * Provides the SearchViewModel through Koin, so several fragments can work on one shared instance.
 */
package com.cylerix.mobile.android.discovery

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [SearchViewModel] shared with other Fragments.
 */
internal class DiscoveryMapSharedSearchViewModelLambda(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    f: (() -> Any?)?
) : Function0<SearchViewModel> {

    /**
     * The shared model is looked up through the host activity, so the fragment must be attached
     * when this runs.
     */
    override fun invoke(): SearchViewModel =
        fragment.getSharedViewModel(clazz = SearchViewModel::class)
}
