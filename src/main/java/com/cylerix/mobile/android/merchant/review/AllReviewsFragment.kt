/*
 * Shows all reviews of one merchant in a RecyclerView. The merchantId navigation argument is
 * passed to the Koin-built AllReviewsViewModel, whose reviews LiveData feeds the adapter through
 * submitList.
 */
package com.cylerix.mobile.android.merchant.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentAllReviewsBinding
import com.cylerix.mobile.android.merchant.review.adapter.AllReviewsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AllReviewsFragment : Fragment(R.layout.fragment_all_reviews) {

    private val binding by viewBinding(FragmentAllReviewsBinding::bind)

    private val args: AllReviewsFragmentArgs by navArgs()

    private val viewModel: AllReviewsViewModel by viewModel {
        parametersOf(args.merchantId)
    }

    private val reviewAdapter = AllReviewsAdapter()

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, not its view. Detaching it here means
        // the RecyclerView of a destroyed view no longer holds the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = reviewAdapter

        viewModel.reviews.observe(viewLifecycleOwner) { reviewAdapter.submitList(it) }
    }
}
