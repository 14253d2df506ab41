/*
 * Drives the location details bottom sheet from a pair holding the sheet state and the start-order
 * state. Hidden hides the sheet. Visible expands it and fills the merchant layout from the sheet
 * state. The start-order state supplies only the progress indicators of the pickup and delivery
 * order buttons.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylerix.android.olo.features.locations.common.startorder.StartOrderViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetDetailsViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetDetailsViewState.Hidden
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetDetailsViewState.Visible
import com.cylerix.android.extensions.setProgressVisible
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

class BottomDetailsObserver<T : Any>(
        private val fragment: LocationSelectionFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // The pair's first value must be the sheet state and its second the start-order state;
        // either cast throws if the order or the types differ.
        val stateAndStartOrderState = t as Pair<*, *>
        val stateValue = stateAndStartOrderState.first as LocationSelectionBottomSheetDetailsViewState
        val startOrderState = stateAndStartOrderState.second as StartOrderViewState

        when (stateValue) {
            Hidden -> fragment.detailsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            is Visible -> {
                with(fragment.binding.locationDetailsLayout) {
                    fragment.detailsBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

                    // The banner shows only when neither mode is enabled. For example, pickup
                    // enabled and delivery disabled leaves it hidden.
                    informationBanner.banner.isVisible = (!stateValue.pickup.isEnabled) && (!stateValue.delivery.isEnabled)
                    // The message view is hidden when the message equals TextContainer.Empty, but
                    // it still receives the text.
                    messageView.isVisible = stateValue.messageText != TextContainer.Empty
                    messageView.setText(stateValue.messageText)
                    // One flag both shows the details container and picks the toggle label, so the
                    // two always agree.
                    detailsContainer.isVisible = stateValue.isDetailsSheetExpanded
                    // When expanded the button offers "show less"; when collapsed it offers "show
                    // more".
                    toggleDetailsVisibilityButton.setText(
                            if (stateValue.isDetailsSheetExpanded) TextContainer.Res(R.string.show_less) else TextContainer.Res(R.string.show_more)
                    )
                    merchantNameTextView.text = stateValue.title
                    addressTextView.text = stateValue.address
                    distanceTextView.text = stateValue.distanceLabel ?: ""

                    phoneView.primaryText = stateValue.phoneNumber

                    distanceTextView.text = stateValue.distanceLabel

                    stateValue.pickup.let { pickupUiModel ->
                        pickupChipView.isVisible = pickupUiModel.isVisible
                        pickupChipView.setText(pickupUiModel.label)
                        pickupChipView.isEnabled = pickupUiModel.isEnabled
                        // A chip can be visible yet disabled, but its order button appears only
                        // when that mode is enabled.
                        orderPickupButton.isVisible = pickupUiModel.isEnabled
                        // Progress comes from the start-order state rather than the sheet state,
                        // so a pending order start shows on this button.
                        orderPickupButton.setProgressVisible(startOrderState.pickupButtonProgressVisible, R.string.order_pickup)
                    }

                    stateValue.delivery.let { pickupUiModel ->
                        deliveryChipView.isVisible = pickupUiModel.isVisible
                        deliveryChipView.setText(pickupUiModel.label)
                        deliveryChipView.isEnabled = pickupUiModel.isEnabled
                        orderDeliveryButton.isVisible = pickupUiModel.isEnabled
                        // Delivery mirrors pickup: chip visibility, label and enabled flag, then
                        // the button gated on enabled with its own progress flag.
                        orderDeliveryButton.setProgressVisible(startOrderState.deliveryButtonProgressVisible, R.string.order_delivery)
                    }

                    // Existing rows are removed before adding, so each emission shows the opening
                    // times once instead of appending to earlier rows.
                    openingTimesView.removeAllViews()

                    // Each entry is destructured into a day and its times, and each entry adds one
                    // row.
                    stateValue.openingTimes.forEach { (dayOfWeek, openingTimes) ->
                        openingTimesView.addOpeningTime(dayOfWeek, openingTimes)
                    }
                }
            }
        }
    }
}
