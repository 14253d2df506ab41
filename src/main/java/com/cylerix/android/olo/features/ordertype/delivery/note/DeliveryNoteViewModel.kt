/*
 * Keeps the delivery note on screen in step with the current order and saves edits to it. On
 * creation it collects the order flow on the main dispatcher. Each delivery-type order replaces
 * the view state with that order's note, and orders of other types are skipped. Saving shows the
 * new note at once, then runs the update use case and pops the note screen.
 */
package com.cylerix.android.olo.features.ordertype.delivery.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class DeliveryNoteViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts with an empty note, so observers see a blank field until a delivery order arrives.
     */
    private val _viewState = MutableLiveData<DeliveryNoteViewState>(DeliveryNoteViewState(""))
    val viewState: LiveData<DeliveryNoteViewState> = _viewState

    init {
        observeOrderUseCase.flow
            .filter { it.orderType == OrderType.DELIVERY }
            .onEach { order ->
                _viewState.value = DeliveryNoteViewState(order.note)
            }.launchIn(viewModelScope + dispatcherProvider.main)
    }

    fun onSaveButtonClicked(note: String, navController: NavController) {
        _viewState.value = DeliveryNoteViewState(note)
        // Taken before the update suspends, so it still identifies the note screen if navigation
        // changes while the update runs.
        val noteEntry = navController.currentBackStackEntry
        viewModelScope.launch(dispatcherProvider.main) {
            updateOrderNoteUseCase.run(note)
            // Runs only once the note update returns, and only if the note screen is still on top.
            if (navController.currentBackStackEntry == noteEntry) {
                navController.popBackStack()
            }
        }

    }
}
