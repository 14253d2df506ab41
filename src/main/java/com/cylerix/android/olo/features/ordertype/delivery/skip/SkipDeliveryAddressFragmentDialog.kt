/*
 * Shows a dialog with three address choices for delivery: skip, use the current location, or enter
 * an address. The skip and current-location buttons run the caller's callback and then close the
 * dialog. The enter-address button only closes it. The callbacks are plain properties that the
 * caller sets, and nothing here saves them across recreation.
 */
package com.cylerix.android.olo.features.ordertype.delivery.skip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentSkipDeliveryAddressBinding
import com.cylerix.mobile.android.R

class SkipDeliveryAddressFragmentDialog : DialogFragment() {

    private val binding: FragmentSkipDeliveryAddressBinding by viewBinding(FragmentSkipDeliveryAddressBinding::bind)

    var skipClickListener: (() -> Unit)? = null
    var useCurrentLocationClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is applied only on first creation, and the check skips it when the fragment is
        // restored from saved state.
        if (savedInstanceState == null) {
            setStyle(
                STYLE_NORMAL,
                R.style.AlertDialog_MaxWidth,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_skip_delivery_address, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before the dismiss call, while the fragment is still attached. A null
        // callback means the dialog only closes.
        skipAddressButton.setOnClickListener {
            skipClickListener?.invoke()
            // The state-loss variant does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }

        enterAddressButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        useCurrentLocationButton.setOnClickListener {
            useCurrentLocationClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
