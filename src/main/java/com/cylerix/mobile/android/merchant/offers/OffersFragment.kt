/*
 * Shows a merchant's offers in a list and sends offer and header taps on for navigation. The
 * merchant id is read from the fragment arguments and passed to a Koin-built OffersViewModel. The
 * view model's offers LiveData feeds the adapter. Both adapter callbacks hand the current
 * NavController to the view model, which does the navigating.
 */
package com.cylerix.mobile.android.merchant.offers

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentOffersBinding
import com.cylerix.mobile.android.merchant.offers.adapter.OffersAdapter
import com.cylerix.mobile.android.offerdetails.data.OfferType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OffersFragment : Fragment(R.layout.fragment_offers) {

    private val binding: FragmentOffersBinding by viewBinding(FragmentOffersBinding::bind)

    private val viewModel: OffersViewModel by viewModel {
        // Creation is lazy, so on first access a missing or non-String "MERCHANT" argument throws
        // IllegalArgumentException.
        parametersOf(requireNotNull(arguments?.get("MERCHANT") as? String) { "MERCHANT" })
    }

    /**
     * The adapter lives as long as the fragment, not its view. The callbacks call
     * findNavController only when a tap happens.
     */
    private val offersAdapter = OffersAdapter(
        onOfferItemClickListener = { type: OfferType, id: String ->
                viewModel.onOfferClick(findNavController(), type, id)
            },
        onLearnMoreItemClickListener = {
                viewModel.onHeaderClicked(findNavController())
            }
    )

    override fun onDestroyView() {
        // This detaches the long-lived adapter from the destroyed RecyclerView, so it no longer
        // holds on to the old view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = offersAdapter
        }

        // viewLifecycleOwner removes the observer with the view. A recreated view gets the last
        // list again.
        viewModel.offers.observe(viewLifecycleOwner) { list ->
            offersAdapter.submitList(list)
        }
    }

    companion object {
        /**
         * OffersViewModel.onHeaderClicked passes this as the FAQ "uri".
         */
        const val BASE_PATH = "https://www.offers-app.example/faq"

        /**
         * A tab of the merchant details pager for the given merchant.
         */
        fun newInstance(merchantId: String) = OffersFragment().apply {
            // This key must match the one read in the viewModel initializer.
            arguments = bundleOf("MERCHANT" to merchantId)
        }
    }
}
