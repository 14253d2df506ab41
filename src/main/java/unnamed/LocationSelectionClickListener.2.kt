package unnamed

import android.view.View

import com.cylerix.android.olo.features.locations.list.LocationSelectionFragment

/**
 * Branch 0 orders pickup and 1 orders delivery, both for the merchant selected on the map.
 */
class LocationSelectionClickListener(
    val branchId: Int,
    val target: Any,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (branchId) {
            0 -> {
                val fragment: LocationSelectionFragment = target as LocationSelectionFragment
                // Does nothing when the view state is empty or no merchant is selected on the map.
                fragment.viewModel.viewState.value?.mapSelectedMerchantId?.apply{ fragment.startOrderViewModel.onOrderForPickupClicked(this, fragment.navigator, fragment.messagePresenter) }
            }

            1 -> {
                val fragment: LocationSelectionFragment = target as LocationSelectionFragment
                // The address may be null and is passed on as is.
                fragment.viewModel.viewState.value?.mapSelectedMerchantId?.apply{ fragment.startOrderViewModel.onOrderForDeliveryClicked(this, fragment.viewModel.addressState.value?.address, fragment.navigator, fragment.messagePresenter) }
            }

            else -> throw NullPointerException()
        }
    }
}
