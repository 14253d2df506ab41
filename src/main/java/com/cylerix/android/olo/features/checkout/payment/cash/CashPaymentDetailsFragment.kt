/*
 * Shows the cash payment details screen and hands its continue tap to CashPaymentDetailsViewModel,
 * along with a navigator and a toast presenter. Both helpers come from lazyViewLifecycle, so each
 * is first built on the first tap, after the view exists.
 */
package com.cylerix.android.olo.features.checkout.payment.cash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCashPaymentDetailsBinding
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.requireParentFragmentOf
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsFragment
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsNavigatorImpl
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CashPaymentDetailsFragment : Fragment(R.layout.fragment_cash_payment_details) {
    private val binding by viewBinding(FragmentCashPaymentDetailsBinding::bind)
    private val viewModel: CashPaymentDetailsViewModel by viewModel()
    private val navigator by lazyViewLifecycle {
        // The navigator gets three controllers: this fragment's own, the one of the enclosing
        // PaymentDetailsFragment, and the root one. The middle lookup requires this fragment to
        // sit inside a PaymentDetailsFragment.
        PaymentDetailsNavigatorImpl(
            findNavController(),
            requireParentFragmentOf(PaymentDetailsFragment::class.java).findNavController(),
            findRootNavigationController()
        )
    }
    private val messagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap starts its own update in the view model.
        binding.continueButton.setOnClickListener {
            viewModel.onContinueButtonClicked(navigator, messagePresenter)
        }
    }
}
