/*
 * Loads the customer profile on each loadData() call and publishes it through the read-only
 * customer LiveData that MoreFragment observes. Only this class can write the mutable backing
 * field.
 */
package com.cylerix.mobile.android.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.common.profile.model.ProfileViewState
import com.cylerix.mobile.android.more.profile.GetProfileUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class MoreViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _customer = MutableLiveData<ProfileViewState>()
    val customer: LiveData<ProfileViewState> = _customer

    fun loadData() {
        // A failed load is only logged. customer keeps its previous value, or stays empty, so the
        // header does not change.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.w(e, "fail to load profile data")
        }
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            // Assigning value directly relies on dispatcherProvider.main being the main thread,
            // which LiveData requires for setValue.
            _customer.value = getProfileUseCase.run()
        }
    }
}
