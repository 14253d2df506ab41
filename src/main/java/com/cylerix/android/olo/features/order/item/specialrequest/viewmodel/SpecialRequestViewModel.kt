/*
 * Shows an order item's special request, starting from its current notes, and sends an edited
 * request back through the order item watcher before leaving the screen.
 */
package com.cylerix.android.olo.features.order.item.specialrequest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.specialrequest.model.SpecialRequestViewState
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController

import kotlinx.coroutines.launch

class SpecialRequestViewModel(
    val orderItemWatcher: OrderItemWatcher,
) : ViewModel() {

    /**
     * Falls back to an empty string when the item has no notes, so the field opens blank.
     */
    val viewState: LiveData<SpecialRequestViewState> = MutableLiveData<SpecialRequestViewState>(SpecialRequestViewState(orderItemWatcher.lastValue.notes ?: ""))

    // Stores the special request on the order item, then closes the keyboard and leaves the screen.
    fun onSaveButtonClicked(
        specialRequest: String,
        keyboard: SoftKeyboardController,
        navController: NavController,
    ) {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared; the update is
        // sent before the screen is popped.
        viewModelScope.launch {
            orderItemWatcher.notifyOrderItemUpdate(specialRequest)
            keyboard.hideKeyboard()
            navController.popBackStack()
        }
    }
}
