/*
 * Builds the memberships screen from two Groupie sections, a deals gallery and a merchant list,
 * fed by LiveData from MyMembershipsViewModel. onViewCreated sets up the description text,
 * recycler, swipe-to-refresh and search view. It then observes deals, merchants, network state and
 * search state, and finally asks the view model to load merchants. Search input goes out through
 * the view model's _searchState and comes back through searchState to set the view. Tapping a deal
 * or a merchant navigates with a Bundle holding that item's id.
 */
package com.cylerix.mobile.android.mymemberships

import android.os.Bundle
import android.os.Parcelable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.DealClickedEvent
import com.cylerix.mobile.android.NetworkState
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.Status
import com.cylerix.mobile.android.databinding.FragmentMyMembershipsBinding
import com.cylerix.mobile.android.mymemberships.data.SearchViewData
import com.cylerix.mobile.android.mymemberships.item.HeaderItem
import com.cylerix.mobile.android.mymemberships.item.MerchantItem
import com.cylerix.mobile.android.mymemberships.item.MerchantViewData
import com.cylerix.mobile.android.mymemberships.item.NoDealsItem
import com.cylerix.mobile.android.mymemberships.item.gallery.DealsAdapter
import com.cylerix.mobile.android.mymemberships.item.gallery.DealsGalleryItem
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.views.message.DismissableSnackbarMessagePresenter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class MyMembershipsFragment : Fragment(R.layout.fragment_my_memberships) {

    private val binding by viewBinding(FragmentMyMembershipsBinding::bind)

    private val viewModel: MyMembershipsViewModel by viewModel()

    /**
     * Created with the fragment rather than the view, so it survives view recreation;
     * findNavController runs only at tap time.
     */
    private val dealsAdapter = DealsAdapter(
        onDealItemClickListener = { dealId ->
            val navController = findNavController()
            viewModel.analyticsTracker.trackEvent(DealClickedEvent("membership"))
            val offerType = OfferType.DEAL
            val args = Bundle().apply {
                putString("offerId", dealId)
                // The offer type goes into the bundle as Parcelable or Serializable
                if (Parcelable::class.java.isAssignableFrom(OfferType::class.java)) {
                    putParcelable("offerType", offerType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(OfferType::class.java)) {
                        throw UnsupportedOperationException(
                            OfferType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("offerType", offerType as Serializable)
                }
            }
            navController.navigate(R.id.showOfferDetails, args, null)
        }
    )

    /**
     * One gallery item is reused for every deals update; the deals observer re-adds it after each
     * clear.
     */
    private val dealsGalleryItem = DealsGalleryItem(dealsAdapter)

    private val dealsHeader by lazy {
        HeaderItem(getString(R.string.deals))
    }
    /**
     * Lazy because getString needs an attached context; the NoDealsItem placeholder appears
     * whenever the section has no body items.
     */
    private val dealsSection by lazy {
        Section().apply {
            setHeader(dealsHeader)
            setPlaceholder(NoDealsItem())
        }
    }

    /**
     * With no merchants the whole section is hidden, header included.
     */
    private val merchantsSection by lazy {
        Section().apply {
            setHideWhenEmpty(true)
            setHeader(HeaderItem(getString(R.string.businesses)))
        }
    }

    /**
     * Kept for the fragment's lifetime and reattached to each new RecyclerView.
     */
    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(dealsSection)
            add(merchantsSection)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached to stop it holding the destroyed
        // RecyclerView as an observer.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireNotNull throws if the drawable can't be loaded. The bounds must be set because
        // ImageSpan draws within them, and zero bounds would draw nothing.
        val icon = requireNotNull(
            AppCompatResources
                .getDrawable(requireContext(), R.drawable.favorite_border)
        ).also {
            it.setTint(ContextCompat.getColor(requireContext(), R.color.neutral20))
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        binding.descriptionTextView.text = Spanny(
            getString(R.string.my_memberships_tap_to_add)
        ).apply {
            // Replaces the literal "{icon}" in the string with the tinted icon, aligned to the
            // text's bottom.
            findAndSpan("{icon}") { ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM) }
        }

        binding.recyclerView.adapter = groupAdapter
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.updateMerchants(DismissableSnackbarMessagePresenter(requireView()))
        }

        // postValue is applied later on the main thread, and only the last of several quick posts
        // is delivered.
        binding.searchView.addOnTextChangeListener { searchText ->
            viewModel._searchState.postValue(
                SearchViewData(searchText, searchText.isNotBlank())
            )
        }
        binding.searchView.setOnClearIconClickListener {
            // Resets search to SearchViewData's default values.
            viewModel._searchState.postValue(SearchViewData())
        }

        viewModel.deals.observe(viewLifecycleOwner) {
            // Clearing first and adding the gallery only for a non-empty list makes an empty list
            // show the header plus the NoDealsItem placeholder.
            dealsSection.clear()
            if (it.isNotEmpty()) {
                dealsSection.add(dealsGalleryItem)
            }
            // The list is submitted even when empty, so the gallery adapter never keeps stale
            // deals.
            dealsAdapter.submitList(it)
        }

        viewModel.merchants.observe(viewLifecycleOwner) { it: List<MerchantViewData> ->
            binding.appBarLayout.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // For an empty list the app bar is GONE and the switcher shows child 1; for a
            // non-empty list the app bar is VISIBLE and child 0 is shown.
            binding.viewSwitcher.displayedChild = if (it.isEmpty()) 1 else 0
            // update diffs the new MerchantItems against the current ones. Each item's click
            // navigates with that merchant's id.
            merchantsSection.update(
                it.map { item ->
                    MerchantItem(item) {
                        findNavController().navigate(
                            R.id.showMerchantDetails,
                            Bundle().apply { putString("merchantId", item.id) },
                            null
                        )
                    }
                }
            )
        }

        viewModel.networkState.observe(viewLifecycleOwner) { it: NetworkState ->
            when (it.status) {
                // Only RUNNING and SUCCESS change the spinner; any other status leaves it as it
                // is.
                Status.RUNNING -> binding.swipeToRefresh.isRefreshing = true
                Status.SUCCESS -> binding.swipeToRefresh.isRefreshing = false
                else -> Unit
            }
        }

        viewModel.searchState.observe(viewLifecycleOwner) { it: SearchViewData ->
            binding.searchView.apply {
                setClearIconVisibility(it.isClearIconVisible)
                setText(it.searchText)
            }
        }

        // Loads merchants again on every view creation, with messages shown through a snackbar on
        // the current view.
        viewModel.updateMerchants(DismissableSnackbarMessagePresenter(requireView()))
    }

    companion object
}
