package unnamed

import android.view.View
import com.cylerix.android.olo.features.ordertype.delivery.DeliveryDetailsFragment
import com.cylerix.android.util.text.TextContainer

internal class DeliveryDetailsClickListener(
    val id: Int,
    private val fragment: DeliveryDetailsFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> fragment.viewModel.onDeliveryTimeClicked(fragment.navigator)
            1 -> fragment.navigator.goToDeliveryNotes()
            2 -> {
                // The note is optional: a null note view state gives a null note.
                val note = fragment.noteViewModel.viewState.value?.note
                val viewModel = fragment.viewModel
                val isUserAtCheckout = fragment.args.isUserAtCheckout
                val address = fragment.addressFormInputFragment.enteredAddress
                val navigator = fragment.navigator
                val messagePresenter = fragment.messagePresenter
                val permissionRequester = fragment.locationPermissionRequester
                // Clear the previous error before submitting
                viewModel._viewState.value = viewModel.viewState.value?.copy(deliveryNotAvailableWarningText = TextContainer.Empty)
                // Address and note are read before the call, so the check uses the values present
                // at the click. Errors are handled by the view model, which also gets the checkout
                // flag, navigator and location permission requester.
                viewModel.onContinueButtonClicked(
                    address,
                    note.orEmpty(),
                    isUserAtCheckout,
                    navigator,
                    permissionRequester,
                    messagePresenter,
                )
            }
            else -> throw NullPointerException()
        }
    }
}
