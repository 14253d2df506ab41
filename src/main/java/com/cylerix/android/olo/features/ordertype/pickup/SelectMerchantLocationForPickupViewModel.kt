/*
 * Loads a merchant group, publishes only its pickup-capable locations as LiveData view state, and
 * passes a chosen location back to the pickup details screen. viewState emits nothing until
 * onLoadMerchantRequested runs.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import kotlinx.coroutines.launch

class SelectMerchantLocationForPickupViewModel(
    private val merchantId: String,
    private val merchantRepository: MerchantRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _viewState = MutableLiveData<SelectMerchantLocationForPickupViewState>()

    val viewState: LiveData<SelectMerchantLocationForPickupViewState> = _viewState

    fun onLoadMerchantRequested() = viewModelScope.launch {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared before it
        // finishes.
        val groupedMerchants = merchantRepository.getMerchantGroupById(merchantId)
        // A group with no pickup locations yields an empty list rather than an error.
        val pickupMerchants = groupedMerchants.merchants.filter { it.hasPickup }
        _viewState.value = SelectMerchantLocationForPickupViewState(pickupMerchants)
    }

    fun onMerchantSelected(
        merchantId: String,
        navController: NavController,
        pickupDetailsViewModel: PickupDetailsViewModel
    ) {
        // The choice is recorded before navigating, so the details screen already holds it when it
        // returns to the foreground.
        pickupDetailsViewModel.onMerchantSelected(merchantId)
        // Passing false keeps pickupDetails on the stack and removes only the screens above it.
        navController.popBackStack(R.id.pickupDetails, false)
    }

}
