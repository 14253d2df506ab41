package com.cylerix.android.olo.features.locations.list

import androidx.lifecycle.ViewModelStoreOwner
import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

class StartOrderViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    function: Function0<*>?
) : Function0<Any?> {
    /**
     * Each call goes through Koin's getViewModel to get the StartOrderViewModel scoped to
     * owner. The last two arguments are passed as null.
     */
    override fun invoke(): Any? =
        owner.getViewModel(qualifier = null, clazz = StartOrderViewModel::class, parameters = null)
}
