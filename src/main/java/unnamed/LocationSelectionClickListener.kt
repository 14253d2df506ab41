/*
 * Handles taps on the location selection screen. With the primary constructor, the id chooses
 * between toggling the location list and toggling expansion of the details sheet. Both work by
 * writing new states into the fragment view model's live data. The secondary constructor fixes the
 * id at -1 and stores a branch and a target, which sends clicks to onBranchClick. That method
 * starts a pickup or delivery order for the merchant selected on the map.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.features.locations.list.LocationSelectionFragment
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetDetailsViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetSavedAddressesViewState

class LocationSelectionClickListener(
    private val id: Int,
    private val fragment: LocationSelectionFragment,
    private val capturedValue: Any?) : View.OnClickListener {

    /**
     * Branch 0 orders pickup and 1 orders delivery, both for the merchant selected on the map.
     * Set only by the two-argument constructor; the id is then -1.
     */
    var branchId: Int = -1
        private set
    /**
     * Defaults to the fragment. The secondary constructor stores its own target in its place.
     */
    var target: Any = fragment
        private set

    /**
     * The target is cast to LocationSelectionFragment before anything is stored, so a target of
     * another type fails with ClassCastException here and not on click.
     */
    constructor(
        branchId: Int,
        target: Any,
    ) : this(-1, target as LocationSelectionFragment, null) {
        // These writes run after the property initializers, which set -1 and the fragment, so they
        // replace those defaults.
        this.branchId = branchId
        this.target = target
    }

    /**
     * Id 0 toggles the location list, and id 1 toggles expansion of the details sheet. Id -1 runs
     * the order branch. Any other id throws.
     */
    override fun onClick(view: View) {
        when (id) {
            -1 -> onBranchClick(view)
            0 -> {
                val viewModel = fragment.viewModel
                // If the view state is null, the safe call skips copy and its argument, so the !!
                // is never reached and the value stays null.
                viewModel._viewState.value = viewModel._viewState.value?.copy(isListVisible = !viewModel._viewState.value!!.isListVisible)
                // This is a separate second write, so observers can see the toggled list before
                // the map selection is cleared.
                viewModel._viewState.value = viewModel._viewState.value?.copy(mapSelectedMerchantId = null)
                // Both bottom sheets are hidden whichever way the list was toggled.
                viewModel._selectedLocationViewState.value = LocationSelectionBottomSheetDetailsViewState.Hidden
                viewModel._savedAddressesViewState.value =
                    LocationSelectionBottomSheetSavedAddressesViewState.Hidden
            }
            1 -> {
                val mutableLiveData =
                    fragment.viewModel._selectedLocationViewState
                val selectedLocationViewState = mutableLiveData.value
                // Starts from the current value, so a Hidden or null state is written back
                // unchanged below.
                var locationSelectionBottomSheetDetailsViewState = selectedLocationViewState
                if (selectedLocationViewState != null) {
                    // Only a Visible state is rebuilt. Every field is copied except
                    // isDetailsSheetExpanded, which flips, so an expanded sheet of false becomes
                    // true and the next tap turns it back to false.
                    if (selectedLocationViewState is LocationSelectionBottomSheetDetailsViewState.Visible) {
                        locationSelectionBottomSheetDetailsViewState =
                            LocationSelectionBottomSheetDetailsViewState.Visible(
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).title,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).userGeoPoint,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).address,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).distanceLabel,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).phoneNumber,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).openingTimes,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).pickup,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).delivery,
                                !(locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).isDetailsSheetExpanded,
                                (locationSelectionBottomSheetDetailsViewState as LocationSelectionBottomSheetDetailsViewState.Visible).messageText
                            )
                    }
                }
                // The value is written even when it is unchanged, so observers are still notified.
                mutableLiveData.value = locationSelectionBottomSheetDetailsViewState
            }
            else -> throw KotlinNullPointerException()
        }
    }

    private fun onBranchClick(v: View) {
        // Any branch other than 0 or 1 throws NullPointerException.
        when (branchId) {
            0 -> {
                val fragment: LocationSelectionFragment = target as LocationSelectionFragment
                // apply runs only when a merchant is selected on the map, with this being that
                // merchant's id. With no selection the tap does nothing.
                fragment.viewModel.viewState.value?.mapSelectedMerchantId?.apply{ fragment.startOrderViewModel.onOrderForPickupClicked(this, fragment.navigator, fragment.messagePresenter) }
            }

            1 -> {
                val fragment: LocationSelectionFragment = target as LocationSelectionFragment
                // Delivery also passes the current address, which may be null if no address state
                // is set.
                fragment.viewModel.viewState.value?.mapSelectedMerchantId?.apply{ fragment.startOrderViewModel.onOrderForDeliveryClicked(this, fragment.viewModel.addressState.value?.address, fragment.navigator, fragment.messagePresenter) }
            }

            else -> throw NullPointerException()
        }
    }
}
