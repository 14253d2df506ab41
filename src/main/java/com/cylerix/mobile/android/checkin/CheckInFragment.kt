/*
 * Shows the current customer's check-in screen. A member id line and a QR code are filled from
 * CheckInViewModel's LiveData, and a button logs an analytics screen and then opens an explanatory
 * dialog. Both observers are tied to viewLifecycleOwner, so view updates stop once the view is
 * destroyed.
 */
package com.cylerix.mobile.android.checkin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.analytics.AboutSpotsScreen
import com.cylerix.mobile.android.databinding.FragmentCheckInBinding
import com.cylerix.mobile.android.utilities.ScreenBrightnessMaximizer
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckInFragment : Fragment(R.layout.fragment_check_in) {
    val viewModel by viewModel<CheckInViewModel>()
    private val binding by viewBinding(FragmentCheckInBinding::bind)
    /**
     * Built on first tap only. NONE skips locking since clicks arrive on the main thread, and
     * childFragmentManager makes the dialog belong to this fragment.
     */
    private val messagePresenter: DialogMessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDialogMessagePresenter(childFragmentManager)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The maximizer is given the fragment's lifecycle and is not kept in a field.
        ScreenBrightnessMaximizer(
            activity = requireActivity(),
            lifecycle = lifecycle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // Runs only after the view model emits a customer; with no customer the text keeps its
            // layout value.
            viewModel.customer.observe(viewLifecycleOwner) {
                customerCardDataTextView.text = getString(
                    R.string.check_in_member_id,
                    it.cardCode.toString()
                )
            }

            viewModel.cardData.observe(viewLifecycleOwner) {
                qrCodeView.setCardData(it)
            }

            whatAreSpotsButton.setOnClickListener {
                // On each tap the screen is tracked before the dialog is shown.
                viewModel.analyticsTracker.trackScreen(AboutSpotsScreen)

                messagePresenter.showMessage(
                    title = R.string.check_in_spots,
                    message = R.string.check_in_spots_description,
                    primaryAction = R.string.ok
                )
            }
        }
}
