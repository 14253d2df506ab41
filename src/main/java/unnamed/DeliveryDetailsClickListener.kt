package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.ordertype.delivery.DeliveryDetailsFragment
import com.cylerix.android.olo.features.ordertype.delivery.OnContinueButtonClicked
import com.cylerix.android.olo.features.ordertype.delivery.OnContinueButtonClickedExceptionHandler
import com.cylerix.android.util.text.TextContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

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
                // Errors from the continue coroutine go to this handler, which also gets the
                // checkout flag, navigator and location permission requester.
                val exceptionHandler = OnContinueButtonClickedExceptionHandler(
                    CoroutineExceptionHandler.Key,
                    viewModel,
                    isUserAtCheckout,
                    navigator,
                    permissionRequester,
                    messagePresenter,
                )
                // Clear the previous error before submitting
                viewModel._viewState.value = viewModel.viewState.value?.copy(errorMessage = TextContainer.Empty)
                // Address and note are read before launch, so the coroutine uses the values
                // present at the click.
                viewModel.viewModelScope.launch(
                    viewModel.dispatcherProvider.main + exceptionHandler,
                    block = OnContinueButtonClicked(
                        viewModel,
                        address,
                        note,
                        messagePresenter,
                        isUserAtCheckout,
                        navigator,
                        null,
                    ),
                )
            }
            else -> throw NullPointerException()
        }
    }
}
