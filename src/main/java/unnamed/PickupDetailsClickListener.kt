/*
 * Handles clicks on the pickup details screen, choosing the behavior by branch id and casting the
 * target to PickupDetailsFragment on each click. Branch 1 gathers the note, the checkout flag from
 * the fragment's arguments, the navigator and the message presenter for the view model's continue
 * handler. Branch 2 hands the pickup time choice to the view model, 3 opens pickup notes, and 0
 * opens more locations for the selected merchant. An unknown id throws NullPointerException.
 */
package unnamed

import android.view.View

import com.cylerix.android.olo.features.ordertype.pickup.PickupDetailsFragment
import com.cylerix.android.olo.features.ordertype.pickup.PickupDetailsViewModel
import com.cylerix.android.olo.features.ordertype.pickup.navigator.PickupDetailsNavigator
import com.cylerix.mobile.android.views.message.MessagePresenter

class PickupDetailsClickListener(
    val branchId: Int,
    val target: Any,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (branchId) {
            1 -> {
                val fragment: PickupDetailsFragment = target as PickupDetailsFragment
                // This is null until the note view model has a state, and orEmpty turns that into
                // an empty note for the continue handler.
                val note: String? = fragment.noteViewModel.viewState.value?.note
                val viewModel: PickupDetailsViewModel = fragment.viewModel
                // The flag comes from the fragment's navigation arguments and is forwarded
                // unchanged, so the view model can act differently when the user came from
                // checkout.
                val isUserAtCheckout: Boolean = fragment.args.isUserAtCheckout
                val navigator: PickupDetailsNavigator = fragment.navigator
                val messagePresenter: MessagePresenter = fragment.messagePresenter
                // Errors are handled by the view model: the time-not-available screen, a message
                // and the progress cleared.
                viewModel.onContinueButtonClicked(note.orEmpty(), isUserAtCheckout, navigator, messagePresenter)
            }

            3 -> {
                val fragment: PickupDetailsFragment = target as PickupDetailsFragment
                // The view model is obtained before navigating, as the click handler did.
                fragment.viewModel
                fragment.navigator.goToPickupNotes()
            }

            2 -> {
                val fragment: PickupDetailsFragment = target as PickupDetailsFragment
                fragment.viewModel.onPickupTimeClicked(fragment.navigator)
            }

            0 -> {
                val fragment: PickupDetailsFragment = target as PickupDetailsFragment
                val viewModel: PickupDetailsViewModel = fragment.viewModel
                val navigator: PickupDetailsNavigator = fragment.navigator
                // If no merchant is selected or its id is null, requireNotNull throws
                // IllegalArgumentException and the locations screen is not opened.
                val merchantId: String = requireNotNull(viewModel.selectedMerchant.value?.merchantId)
                navigator.goToSeeMoreLocations(merchantId)
            }

            else -> throw NullPointerException()
        }
    }
}
