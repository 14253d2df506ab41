package com.cylerix.mobile.android.discovery

import androidx.fragment.app.Fragment

import org.bouncycastle.tls.TlsDHUtils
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
     * Looks up SearchViewModel for this fragment with a null qualifier and null parameters on
     * every invoke.
     */
    override fun invoke(): SearchViewModel =
        TlsDHUtils.getSharedViewModel(fragment, SearchViewModel::class, null, null)
}
