/*
 * Hosts a layout whose change-pickup-time button forwards clicks to a PickupDetailsViewModel. That
 * view model belongs to the current navigation graph's ViewModelStoreOwner, so it outlives this
 * fragment while the graph stays on the back stack. The click also passes a navigator built from
 * the root navigation controller.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPickupTimeNotAvailableBinding
import com.cylerix.android.olo.features.ordertype.pickup.navigator.PickupDetailsNavigatorImpl
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent

class PickupTimeNotAvailableFragment : Fragment(R.layout.fragment_pickup_time_not_available) {

    private val binding by viewBinding(FragmentPickupTimeNotAvailableBinding::bind)

    // View model scoped to the current navigation graph
    private val viewModel: PickupDetailsViewModel by lazy {
        // The lookup runs on first access, not at construction, because findNavController needs
        // the fragment attached to a navigation host.
        val navController = findNavController()
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(navController.graph.id)) },
            clazz = PickupDetailsViewModel::class
        )
    }

    /**
     * Built from the root controller plus this fragment's own controller, child fragment manager
     * and a dialog presenter on the parent fragment manager.
     */
    private val navigator by lazyViewLifecycle { findRootNavigationController().getNavigator(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changePickupTimeButton.setOnClickListener {
            // The lambda navigates to details; onPickupTimeClicked decides whether and when it
            // runs.
            viewModel.onPickupTimeClicked(navigator) {
                navigator.goToDetails()
            }
        }
    }

    private fun NavController.getNavigator(fragment: Fragment) = PickupDetailsNavigatorImpl(
        this,
        fragment.findNavController(),
        fragment.childFragmentManager,
        FragmentDialogMessagePresenter(fragment.parentFragmentManager)
    )
}
