/*
 * Holds the pickup note screen's state: the note of the latest pickup order observed, or the text
 * just saved. A save sets the state at once, then runs UpdateOrderNoteUseCase on the main
 * dispatcher and pops the back stack only after that returns.
 */
package com.cylerix.android.olo.features.ordertype.pickup.note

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

class PickupNoteViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Empty until the first pickup order or save arrives.
     */
    private val _viewState = MutableLiveData<PickupNoteViewState>(PickupNoteViewState(""))
    val viewState: LiveData<PickupNoteViewState> = _viewState

    /**
     * The collection runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        // Orders of other types are skipped, so the last pickup note stays shown.
        observeOrderUseCase.flow
            .filter { it.orderType == OrderType.PICKUP }
            .onEach { order ->
                _viewState.value = PickupNoteViewState(order.note)
            }.launchIn(viewModelScope + dispatcherProvider.main)
    }

    fun onSaveButtonClicked(note: String, navController: NavController) {
        // Setting the state first keeps the typed note on screen while the update runs.
        _viewState.value = PickupNoteViewState(note)
        viewModelScope.launch(dispatcherProvider.main) {
            updateOrderNoteUseCase.run(note)
            // Reached only when run returns normally, so the screen closes after the note is
            // stored.
            navController.popBackStack()
        }
    }
}
