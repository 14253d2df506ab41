/*
 * Shows a dialog warning that the business closes in a given number of minutes, and lets the host
 * react through two optional callbacks. The minute count arrives as a navigation argument.
 * onViewCreated puts it into the title and wires both buttons. Each button dismisses the dialog
 * before calling its callback, so a callback left null does nothing beyond closing the dialog.
 */
package com.cylerix.android.olo.features.order.unfinished

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDialogBusinessClosingSoonBinding
import com.cylerix.mobile.android.R

internal class BusinessClosingSoonDialogFragment : DialogFragment() {
    /**
     * The host sets these on this instance only, so a fragment recreated after a configuration
     * change starts with both null.
     */
    var placeOrderNowClickListener: (() -> Unit)? = null
    var scheduleForLaterClickListener: (() -> Unit)? = null

    private val binding by viewBinding(FragmentDialogBusinessClosingSoonBinding::bind)
    private val args by navArgs<BusinessClosingSoonDialogFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_dialog_business_closing_soon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // minutesLeft fills the format placeholder, so a value of 15 puts 15 into the title text.
        titleTextView.text = getString(R.string.dialog_description_restaurant_about_to_close, args.minutesLeft)

        placeOrderNowButton.setOnClickListener {
            // Unlike plain dismiss, this does not throw when the click arrives after the fragment
            // state is saved.
            dismissAllowingStateLoss()
            placeOrderNowClickListener?.invoke()
        }

        scheduleForLaterButton.setOnClickListener {
            dismissAllowingStateLoss()
            scheduleForLaterClickListener?.invoke()
        }
    }
}
