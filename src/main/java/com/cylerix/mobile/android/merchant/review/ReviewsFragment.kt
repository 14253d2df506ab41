/*
 * Shows one merchant's reviews: a summary view per review site, the global rating as text and
 * stars, rating distribution bars and a list of reviews. All of these are rebuilt each time the
 * view model's reviews LiveData emits. The merchant id arrives in the arguments set by newInstance
 * and is handed to the view model through Koin parameters. The adapter lives as long as the
 * fragment, so it is detached from the RecyclerView whenever the view is destroyed.
 */
package com.cylerix.mobile.android.merchant.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentReviewsBinding
import com.cylerix.mobile.android.merchant.review.adapter.ReviewAdapter
import com.cylerix.mobile.android.merchant.review.view.ReviewSiteView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewsFragment : Fragment(R.layout.fragment_reviews) {

    private val binding: FragmentReviewsBinding by viewBinding(FragmentReviewsBinding::bind)

    private val viewModel: ReviewsViewModel by viewModel {
        // Throws IllegalArgumentException with the message "MERCHANT" if the argument is missing
        // or is not a String, so the fragment must be created through newInstance.
        val id = requireNotNull(this.arguments?.get(MERCHANT) as? String) { MERCHANT }
        parametersOf(id)
    }

    /**
     * Created once per fragment and reused when the view is recreated, so it can outlive any
     * single RecyclerView.
     */
    private val reviewAdapter: ReviewAdapter = ReviewAdapter()

    override fun onDestroyView() {
        // Clearing the adapter drops the link between the longer-lived adapter and the view being
        // destroyed.
        binding.reviewRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        binding.reviewRecyclerView.adapter = reviewAdapter
        viewModel.reviews.observe(viewLifecycleOwner) { reviews ->
            siteContainer.removeAllViews()
            // The container was emptied just above, so site views are rebuilt on each emission
            // rather than added on top of the old ones.
            reviews.reviewsSites.forEach { reviewsSite ->
                val reviewSiteView = ReviewSiteView(context = requireContext())
                reviewSiteView.setReviewSite(reviewsSite)
                siteContainer.addView(reviewSiteView)
                // Each site view takes an equal share of the container
                val newLayoutParams = reviewSiteView.layoutParams as ViewGroup.LayoutParams
                (newLayoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                reviewSiteView.layoutParams = newLayoutParams
            }
            // One decimal place in the default locale, for example 4.26 gives "4.3".
            globalRatingTextView.text = "%.1f".format(reviews.globalRating)
            globalRatingBar.rating = reviews.globalRating.toFloat()
            progressRatingBars.setRatingsBars(reviews.reviews)

            // An empty review list hides the button.
            allReviewsButton.isVisible = reviews.reviews.isNotEmpty()
            reviewAdapter.submitList(reviews.reviews)
        }
        allReviewsButton.setOnClickListener {
            val navController = findNavController()
            val bundle = Bundle().apply {
                // The key differs from MERCHANT, which this fragment reads for itself.
                putString(MERCHANT_ID, viewModel.merchantId)
            }
            navController.navigate(R.id.showAllReviews, bundle)
        }
    }

    companion object {
        private const val MERCHANT = "MERCHANT"
        private const val MERCHANT_ID = "merchantId"

        /**
         * A tab of the merchant details pager for the given merchant.
         */
        fun newInstance(merchantId: String) = ReviewsFragment().apply {
            arguments = bundleOf(MERCHANT to merchantId)
        }
    }
}
