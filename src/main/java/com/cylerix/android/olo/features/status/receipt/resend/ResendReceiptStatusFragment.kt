/*
 * Lets the user resend a receipt by email. The email field is prefilled from the navigation
 * arguments. A click sends the merchant id, the order id and the typed email to the view model.
 * The fragment observes the view model's state and disables the whole form, with a spinner on the
 * button, whenever the state is not interactive.
 */
package com.cylerix.android.olo.features.status.receipt.resend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentResendReceiptStatusBinding
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.views.message.SnackbarMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResendReceiptStatusFragment :
    Fragment(R.layout.fragment_resend_receipt_status) {

    private val binding: FragmentResendReceiptStatusBinding by viewBinding(FragmentResendReceiptStatusBinding::bind)
    private val args: ResendReceiptStatusFragmentArgs by navArgs()

    private val viewModel: ResendReceiptStatusViewModel by viewModel()
    /**
     * The presenter is built on first use inside the click listener, after the view exists,
     * because requireView throws before then.
     */
    private val messagePresenter: MessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        SnackbarMessagePresenter(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills the field only; the value actually sent is read from the field at click time.
        binding.emailEditText.setText(args.email)

        with(binding) {
            resendReceiptButton.setOnClickListener {
                // Reads the text when clicked, so any edits to the prefilled address are included.
                // No validation happens here.
                val resendEmail = emailEditText.text.toString()
                viewModel.onResendReceiptButtonClicked(args.merchantId, args.orderId, resendEmail, messagePresenter)
            }
        }

        with(binding) {
            // Tying the observer to viewLifecycleOwner stops updates once this view is destroyed.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                val viewInteractive = state.viewInteractive
                // Enabling or disabling the scroll view also applies to all its children, so the
                // field and button lock together.
                scrollView.setViewAndChildrenEnabled(viewInteractive)

                if (!viewInteractive) {
                    resendReceiptButton.showProgress()
                } else {
                    // hideProgress needs the label resource because showProgress replaced the
                    // button text.
                    resendReceiptButton.hideProgress(R.string.resend_receipt)
                }
            }
        }
    }
}
