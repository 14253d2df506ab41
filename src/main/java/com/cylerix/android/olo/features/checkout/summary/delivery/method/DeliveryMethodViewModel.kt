/*
 * Builds the screen's starting state once, when the view model is created, from the current
 * order's metadata. The fragment then writes later states straight into the public mutable field
 * and observes them through the read-only view.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery.method

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylerix.android.olo.features.checkout.summary.delivery.method.model.DeliveryMethodViewState
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod

class DeliveryMethodViewModel(orderRepository: OrderRepository) : ViewModel() {

    val _viewState = MutableLiveData<DeliveryMethodViewState>()
    val viewState: LiveData<DeliveryMethodViewState> = _viewState

    init {
        with(orderRepository.getCurrentOrderMetadata()) {
            _viewState.value =
                DeliveryMethodViewState(
                    selectedDeliveryMethod = deliveryMethod ?: DeliveryMethod.CONTACTLESS,
                    deliveryInstructionsText =
                        TextContainer.Value(dropOffInstructions.orEmpty()),
                    deliveryInstructionsHintText = when (deliveryMethod) {
                        DeliveryMethod.REGULAR ->
                            TextContainer.Res(R.string.delivery_method_instructions)
                        DeliveryMethod.CONTACTLESS, null ->
                            TextContainer.Res(R.string.delivery_method_default_contactless_instructions)
                    }
                )
        }
    }
}
