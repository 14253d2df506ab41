/*
 * Shows a notice that the chosen delivery time is unavailable and lets the user pick another. The
 * one button sends the click to the delivery details view model, together with a navigator built
 * from this fragment's controllers and fragment managers. The view model comes from the store of
 * the current navigation graph, so any screen that resolves it from the same graph shares its
 * state.
 */
package com.cylerix.android.olo.features.ordertype.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentDeliveryTimeNotAvailableBinding
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.ordertype.delivery.navigator.DeliveryDetailsNavigator
import com.cylerix.android.olo.features.ordertype.delivery.navigator.DeliveryDetailsNavigatorImpl
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent

class DeliveryTimeNotAvailableFragment : Fragment(R.layout.fragment_delivery_time_not_available) {

    private val binding by viewBinding(FragmentDeliveryTimeNotAvailableBinding::bind)

    // View model scoped to the current navigation graph
    private val viewModel by lazy {
        val navController = findNavController()
        // Keying the store by the graph id ties the view model's lifetime to that graph's back
        // stack entry rather than to this fragment.
        val viewModelStoreOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(viewModelStoreOwner) },
            clazz = DeliveryDetailsViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    /**
     * Created on first use within the view lifecycle, once the fragment is attached, so the
     * navigation controllers and fragment managers can be found.
     */
    private val navigator: DeliveryDetailsNavigator by lazyViewLifecycle {
        DeliveryDetailsNavigatorImpl(
            findRootNavigationController(),
            findNavController(),
            FragmentDialogMessagePresenter(parentFragmentManager),
            childFragmentManager,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeDeliveryTimeButton.setOnClickListener {
            viewModel.onDeliveryTimeClicked(navigator)
        }
    }
}
