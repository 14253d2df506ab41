/*
 * Holds a dispatcher provider given at construction and a private, untyped LiveData for view state
 * inside the ViewModel lifecycle.
 */
package com.cylerix.android.olo.features.loyalty.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider

class RedeemedRewardConfirmationViewModel(val dispatcherProvider: DispatcherProvider) : ViewModel() {

    private val _viewState: MutableLiveData<Any> = MutableLiveData()

}
