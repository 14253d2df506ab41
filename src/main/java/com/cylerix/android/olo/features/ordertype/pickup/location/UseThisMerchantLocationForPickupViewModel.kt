/*
 * Drives a screen where the user picks a merchant location for pickup, keeping one view state in
 * LiveData. onLoadMerchantRequested must run first to build that state, which onMerchantClicked
 * copies with a new selection and onChangeLocationButtonClicked reads. Changing location checks
 * whether the order can switch to pickup there, may warn through the navigator, then changes the
 * order type and opens the menu. All work runs on the main dispatcher in viewModelScope.
 */
package com.cylerix.android.olo.features.ordertype.pickup.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.ordertype.pickup.location.navigator.UseThisPickupLocationNavigator
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeResult
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UseThisMerchantLocationForPickupViewModel(
    private val merchantId: String,
    private val allMerchantIds: List<String>,
    private val merchantRepository: MerchantRepository,
    private val checkUpdateOrderTypeUseCase: CheckUpdateOrderTypeUseCase,
    private val changeOrderTypeIfNeededUseCase: ChangeOrderTypeIfNeededUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The coroutines below write here; the screen observes viewState, the read-only view of the
     * same object.
     */
    internal val _viewState = MutableLiveData<UseThisPickupLocationViewModel>()
    val viewState: LiveData<UseThisPickupLocationViewModel> = _viewState

    fun onLoadMerchantRequested() {
        viewModelScope.launch(dispatcherProvider.main) {
            // Merchants load one after another in allMerchantIds order, each from its flow's first
            // value; an empty list makes the lookup below throw.
            val merchants = allMerchantIds.map { id -> merchantRepository.getMerchantDetails(id).first() }
            // merchantId must be in allMerchantIds, or first throws. With two IDs the all-locations
            // button is visible; with one, it is not.
            _viewState.value = UseThisPickupLocationViewModel(
                selectedMerchant = merchants.first { it.merchantId == merchantId },
                allLocationsVisible = false,
                allLocationsButtonVisible = merchants.size > 1,
                allMerchants = merchants,
                animateCamera = false,
                helperTextRes = R.string.this_location_can_provide_pickup
            )
        }
    }

    /**
     * The clicked merchant is fetched again from the repository rather than taken from
     * allMerchants, and animateCamera turns on so the map moves to it.
     */
    fun onMerchantClicked(merchantId: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            // Throws if no state has been loaded yet.
            val currentState = requireNotNull(viewState.value)
            _viewState.value = viewState.value?.let {
                // The copy keeps allMerchants, so the button visibility is the same as after loading.
                it.copy(
                    selectedMerchant = merchantRepository.getMerchantDetails(merchantId).first(),
                    allLocationsVisible = false,
                    allLocationsButtonVisible = currentState.allMerchants.size > 1,
                    animateCamera = true,
                    helperTextRes = R.string.this_location_can_provide_pickup
                )
            }
        }
    }

    fun onChangeLocationButtonClicked(navigator: UseThisPickupLocationNavigator) {
        // Any failure while checking or switching the order shows the update error.
        viewModelScope.launch(
            dispatcherProvider.main + OnChangeLocationButtonClickedExceptionHandler(CoroutineExceptionHandler, navigator)
        ) {
            val newMerchant = requireNotNull(viewState.value?.selectedMerchant)
            // Ok switches at once; ReviewBag and StartNewOrder show the warning first, whose
            // callback does the switch; any other result leaves the order unchanged.
            when (checkUpdateOrderTypeUseCase.run(newMerchant.merchantId, OrderType.PICKUP)) {
                CheckUpdateOrderTypeResult.Ok -> onStartNewOrderClicked(newMerchant, navigator)
                CheckUpdateOrderTypeResult.ReviewBag,
                CheckUpdateOrderTypeResult.StartNewOrder -> navigator.showNewOrderWarning {
                    onStartNewOrderClicked(newMerchant, navigator)
                }
                else -> Unit
            }
        }
    }

    private fun onStartNewOrderClicked(
        newMerchant: Merchant,
        navigator: UseThisPickupLocationNavigator
    ) {
        // Its own coroutine and handler, so a switch started later from the warning callback still
        // reports failures as the update error.
        viewModelScope.launch(
            dispatcherProvider.main + OnChangeLocationButtonClickedExceptionHandler(CoroutineExceptionHandler, navigator)
        ) {
            changeOrderTypeIfNeededUseCase.run(newMerchant, OrderType.PICKUP, null)
            // Reached only if the order change returns without throwing; otherwise the handler
            // shows the error instead.
            navigator.goToMenu()
        }
    }
}
