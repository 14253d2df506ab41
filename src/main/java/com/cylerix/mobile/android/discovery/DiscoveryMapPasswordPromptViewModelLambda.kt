/*
 * Resolves a DiscoveryPasswordPromptViewModel through Koin, scoped to the given
 * ViewModelStoreOwner.
 */
package com.cylerix.mobile.android.discovery

import androidx.lifecycle.ViewModelStoreOwner

import com.cylerix.mobile.android.discovery.password.DiscoveryPasswordPromptViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

internal class DiscoveryMapPasswordPromptViewModelLambda(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    f: (() -> Any?)?
) : Function0<DiscoveryPasswordPromptViewModel> {

    /**
     * Resolution goes through the owner's ViewModelStore, so repeated calls return the same
     * instance while that store lives.
     */
    override fun invoke(): DiscoveryPasswordPromptViewModel =
        owner.getViewModel(clazz = DiscoveryPasswordPromptViewModel::class)
}
