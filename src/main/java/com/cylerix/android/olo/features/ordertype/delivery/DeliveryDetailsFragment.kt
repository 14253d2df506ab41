/*
 * Renders a delivery details screen. It collects an address through a child input fragment and
 * shows the note, delivery time, merchant message and warning that two view models publish through
 * LiveData. DeliveryDetailsViewModel is shared across the current navigation graph, and
 * DeliveryNoteViewModel is shared with the activity. Both are observed in onViewCreated, and their
 * states are copied onto the views. Clicks on the time row, the note row and the continue button
 * all go to the same listener class, told apart by an integer. Most members are created lazily, so
 * they need the fragment attached and its view inflated before first use.
 */
package com.cylerix.android.olo.features.ordertype.delivery

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDeliveryDetailsBinding
import com.cylerix.android.olo.features.common.address.DeliveryAddressInputFragment
import com.cylerix.android.olo.features.ordertype.delivery.navigator.DeliveryDetailsNavigator
import com.cylerix.android.olo.features.ordertype.delivery.navigator.DeliveryDetailsNavigatorImpl
import com.cylerix.android.olo.features.ordertype.delivery.note.DeliveryNoteViewModel
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionRequester
import com.cylerix.mobile.android.views.keyboard.SoftKeyboardController
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import unnamed.DeliveryDetailsClickListener

class DeliveryDetailsFragment : Fragment(R.layout.fragment_delivery_details) {
    private val binding: FragmentDeliveryDetailsBinding by viewBinding(
        FragmentDeliveryDetailsBinding::bind
    )
    internal val args: DeliveryDetailsFragmentArgs by navArgs()

    // Scoped to the navigation graph the fragment currently belongs to
    internal val viewModel: DeliveryDetailsViewModel by lazy {
        // The controller is looked up once, at first access, so the owner lambda reuses it. This
        // needs the fragment to already be hosted in a navigation graph.
        val navController = findNavController()
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(navController.graph.id)) },
            clazz = DeliveryDetailsViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    // Shared with the activity
    internal val noteViewModel: DeliveryNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // No locking is applied, so this must be read only from the main thread, as the observers
        // here do.
        requireActivity().getViewModel(clazz = DeliveryNoteViewModel::class, qualifier = null, parameters = null)
    }
    internal val messagePresenter by lazyViewLifecycle {
        ToastMessagePresenter(
            requireContext()
        )
    }
    internal val navigator: DeliveryDetailsNavigator by lazyViewLifecycle {
        DeliveryDetailsNavigatorImpl(
            rootNavController = findRootNavigationController(),
            navController = findNavController(),
            dialogMessagePresenter = FragmentDialogMessagePresenter(parentFragmentManager),
            fragmentManager = parentFragmentManager,
            fragmentLifecycleOwner = this
        )
    }
    /**
     * This is built eagerly while the fragment is constructed, unlike the lazy members, so it
     * already exists before onCreate runs.
     */
    internal val locationPermissionRequester = AndroidLocationPermissionRequester(this)

    /**
     * This throws if the layout holds no child with this id, or if the child is another type. It
     * must not be read before the view is inflated.
     */
    internal val addressFormInputFragment: DeliveryAddressInputFragment by lazyViewLifecycle {
        childFragmentManager.findFragmentById(
            R.id.addressFormInputFragment
        ) as DeliveryAddressInputFragment
    }

    /**
     * The controller is resolved from Koin on each read, with the current root view as a
     * parameter. requireView throws when no view exists.
     */
    private val softKeyboardController: SoftKeyboardController
        get() = get { parametersOf(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block waits until the fragment is started, which is after the view and the navigator
        // can exist. It is launched once per fragment instance, not once per view.
        lifecycleScope.launchWhenStarted {
            viewModel.onChangeOrderTypeIfNeeded(navigator)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the screen is being restored, so skipping this avoids navigating to
        // the summary a second time.
        if (savedInstanceState == null && args.showSummary) {
            navigator.goToDeliverySummary()
        }
        binding.run {
            // Each new address fills the form, then moves focus off the text fields to the button
            // before hiding the keyboard.
            viewModel.address.observe(viewLifecycleOwner) {
                addressFormInputFragment.setAddress(it)
                continueButton.requestFocus()
                softKeyboardController.hideKeyboard()
            }
            noteViewModel.viewState.observe(viewLifecycleOwner) {
                // A note that is empty or only whitespace shows the placeholder string instead.
                noteView.secondaryText = if (it.note.isBlank()) getString(R.string.add_order_note) else it.note
            }
            viewModel.viewState.observe(viewLifecycleOwner) {
                merchantMessageView.isVisible = it.merchantMessage.isNotBlank()
                merchantMessageView.text = it.merchantMessage

                // While progress shows, the whole address form is disabled so input cannot change
                // mid-request.
                addressFormLayout.setViewAndChildrenEnabled(!it.buttonProgressVisible)

                // hideProgress puts the continue label back on the button.
                if (it.buttonProgressVisible) continueButton.showProgress()
                else continueButton.hideProgress(R.string.olo_continue)

                // The warning is shown only when its text differs from TextContainer.Empty.
                warningView.isVisible = it.deliveryNotAvailableWarningText != TextContainer.Empty
                warningView.setText(it.deliveryNotAvailableWarningText)

                // If asapOnly is true, the time row cannot be tapped.
                deliveryTimeView.isClickable = !it.asapOnly
                deliveryTimeView.secondaryText = it.orderTimeEstimation
            }

            viewLifecycleOwner.bindProgressButton(continueButton)

            // setOnClickListener also makes the view clickable, so the next line turns that back
            // off.
            deliveryTimeView.setOnClickListener(DeliveryDetailsClickListener(0, this@DeliveryDetailsFragment))
            // Stays disabled until the view state allows choosing a time
            deliveryTimeView.isClickable = false
            noteView.setOnClickListener(DeliveryDetailsClickListener(1, this@DeliveryDetailsFragment))

            continueButton.setOnClickListener(DeliveryDetailsClickListener(2, this@DeliveryDetailsFragment))
        }
    }
}
