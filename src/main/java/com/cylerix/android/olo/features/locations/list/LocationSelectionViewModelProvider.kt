package com.cylerix.android.olo.features.locations.list

import androidx.lifecycle.ViewModelStoreOwner
import com.cylerix.android.olo.features.locations.list.viewmodel.LocationSelectionViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LocationSelectionViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<Any?> {
    /**
     * Each call goes through Koin's getViewModel to get the LocationSelectionViewModel scoped
     * to owner. It passes null as the third argument and forwards the caller's parameters
     * function.
     */
    override fun invoke(): Any? =
        owner.getViewModel(qualifier = null, clazz = LocationSelectionViewModel::class, parameters = parameters as ParametersDefinition?)
}
