/*
 * Bottom sheet shown when an order limit is reached, offering a call or a close. The view model's
 * viewState switches between a progress view and the description text, and sets the call button's
 * text and enabled state. The call button reads the view model's phone number when pressed and
 * either dials it or closes. The navigator is built from the view lifecycle, so it is only used
 * from listeners set after the view exists.
 */
package com.cylerix.android.olo.features.error

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.makePhoneNumbersClickable
import com.cylerix.android.util.text.setText
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDialogOrderMaximumReachedBinding
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderMaximumReachedDialogFragment : BottomSheetDialogFragment() {

    /**
     * Binds the view inflated in onCreateView, so that layout must match this binding class.
     */
    private val binding by viewBinding(FragmentDialogOrderMaximumReachedBinding::bind)
    private val viewModel: OrderMaximumReachedViewModel by viewModel()
    /**
     * Rebuilt for each view lifecycle with the current NavController and host activity.
     */
    private val navigator: OrderMaximumReachedNavigator by lazyViewLifecycle {
        OrderMaximumReachedNavigatorImpl(findNavController(), requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_order_maximum_reached, container, false)

    /**
     * with(binding) lets the body use the views by name; the block returns Unit, as onViewCreated
     * requires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Jumping layout dehabilitator
        with(descriptionLayout) {
            // Transitions inside descriptionLayout are not animated up through its parent views.
            layoutTransition = LayoutTransition().apply { setAnimateParentHierarchy(false) }
        }

        // When progressVisible is true, the progress view shows, the description is gone and the
        // call button is disabled; when false, the reverse.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            // Progress
            progressView.visibility = if (viewState.progressVisible) VISIBLE else GONE

            // Body
            descriptionTextView.visibility =
                if (viewState.progressVisible.not()) VISIBLE else GONE
            descriptionTextView.setText(viewState.descriptionText)
            // Runs after every setText, since each new text must be processed again.
            makePhoneNumbersClickable(descriptionTextView)

            // Call action
            callButton.setText(viewState.buttonText)
            callButton.isEnabled = viewState.progressVisible.not()
        }

        closeButton.setOnClickListener { navigator.closeDialog() }
        callButton.setOnClickListener {
            val phoneNumber = viewModel.phoneNumber
            // A null, "" or "  " number closes the dialog instead of opening the phone app.
            if (phoneNumber.isNullOrBlank()) navigator.closeDialog() else navigator.openPhoneApp(phoneNumber)
        }
    }
}
