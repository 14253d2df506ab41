/*
 * Starts an order from the location details screen. Id 0 begins a delivery order and id 1 a pickup
 * order, and each hands the start-order view model the merchant id from the fragment's arguments,
 * its navigator and its message presenter.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.locations.details.LocationSelectionDetailsFragment

class LocationSelectionDetailsClickListener(
    val id: Int,
    val fragment: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
      when (id) {
        0 -> {
            (fragment as LocationSelectionDetailsFragment).startOrderViewModel.onOrderForDeliveryClicked(
                fragment.args.merchantId,
                fragment.args.deliveryAddress,
                fragment.navigator,
                fragment.messagePresenter,
            )
        }
        // Pickup passes no delivery address, only the merchant id.
        1 -> {
            (fragment as LocationSelectionDetailsFragment).startOrderViewModel.onOrderForPickupClicked(
                fragment.args.merchantId,
                fragment.navigator,
                fragment.messagePresenter,
            )
        }
        else -> throw NullPointerException()
      }
    }
}
