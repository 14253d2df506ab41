/*
 * Sends an order's receipt again to an email address and reports the result through the form state
 * and a one-off message. Each click launches a coroutine that locks the form, runs the use case,
 * then unlocks it and confirms. An error thrown on the way goes to the handler instead, which
 * unlocks the form and shows the failure message.
 */
package com.cylerix.android.olo.features.status.receipt.resend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.usecase.order.ResendReceiptUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class ResendReceiptStatusViewModel(
    private val resendReceiptUseCase: ResendReceiptUseCase
) : ViewModel() {

    private val _viewState = MutableLiveData(ResendReceiptViewState())
    val viewState: LiveData<ResendReceiptViewState> = _viewState

    /**
     * The form is locked while the receipt is sent and unlocked again whether it succeeded or not.
     */
    fun onResendReceiptButtonClicked(merchantId: String, orderId: String, email: String, messagePresenter: MessagePresenter) {
        // Cancellation is not passed to this handler, so if the scope is cleared mid-request
        // neither message is shown.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error while resending the receipt")
            _viewState.value = ResendReceiptViewState(viewInteractive = true)
            messagePresenter.showMessage(R.string.receipt_resent_failed)
        }

        // viewModelScope runs on the main thread, which the LiveData value setter needs.
        viewModelScope.launch(exceptionHandler) {
            _viewState.value = ResendReceiptViewState(viewInteractive = false)
            resendReceiptUseCase.run(merchantId, orderId, email)
            _viewState.value = ResendReceiptViewState(viewInteractive = true)
            messagePresenter.showMessage(R.string.receipt_resent_confirmation)
        }
    }
}

