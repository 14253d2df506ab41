/*
 * Shows one merchant, chosen by the navigation argument merchantId, which also keys the Koin-built
 * view model and every tab fragment. On view creation it links the toolbar to the nav controller
 * and pushes it below the status bar. It then observes the model's images and merchant data to
 * fill the hero image, logo and header. Header callbacks send join, book-now and menu taps to the
 * model, its analytics tracker and the navigator. A three-page pager of info, reviews and offers
 * is attached to the tab strip last.
 */
package com.cylerix.mobile.android.merchant.details

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.cylerix.android.design.ImageProvider
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.BookNowClickedEvent
import com.cylerix.consumer.domain.OrderNowClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentMerchantDetailBinding
import com.cylerix.mobile.android.merchant.details.navigator.MerchantDetailsNavigatorImpl
import com.cylerix.mobile.android.merchant.info.InfoFragment
import com.cylerix.mobile.android.merchant.offers.OffersFragment
import com.cylerix.mobile.android.merchant.review.ReviewsFragment
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import dev.chrisbanes.insetter.doOnApplyWindowInsets
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class MerchantDetailsFragment : Fragment(R.layout.fragment_merchant_detail) {

    private val binding by viewBinding(FragmentMerchantDetailBinding::bind)
    private val args: MerchantDetailsFragmentArgs by navArgs()
    /**
     * The merchant id goes to the view model's constructor through parametersOf, so the model is
     * built with the fragment's navigation arguments already read.
     */
    val model: MerchantDetailsViewModel by viewModel { parametersOf(args.merchantId) }
    private val imageProvider: ImageProvider by inject()
    /**
     * NONE skips lazy's locking. The presenter is only created on the first join tap, so
     * requireContext runs while the fragment is attached.
     */
    private val toastMessagePresenter: MessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        ToastMessagePresenter(requireContext())
    }

    private val navigator: MerchantDetailsNavigatorImpl
            by lazyViewLifecycle { MerchantDetailsNavigatorImpl(findNavController(), requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.back_button)

        // Runs again whenever the window insets change, so the toolbar's top margin always equals
        // the current top system inset and the toolbar never sits under the status bar.
        binding.coordinatorLayout.doOnApplyWindowInsets { _, windowInsets, _ ->
            // Apply the insets as a margin to the view.
            binding.toolbar.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                topMargin = windowInsets.systemWindowInsetTop
            }
        }

        // Show the first feature image as the hero image
        model.images.observe(viewLifecycleOwner, { images ->
            val image = images.firstOrNull { it.isFeatureImage }
            image?.let {
                Glide.with(this)
                    .load(it.url)
                    .optionalFitCenter()
                    .placeholder(R.drawable.merchant_hero_bg)
                    .into(binding.merchantImage)
            }
        })


        model.merchant.observe(viewLifecycleOwner, Observer { merchant ->
            Timber.i("Loading merchant ID=%s, web url = %s", merchant.id, merchant.web)

            val ctx: Resources = this.resources
            val iconResourceId: Int = DefaultCategoryIcons.getDrawableResourceId(merchant)
            // A null theme means theme attributes inside the drawable are not resolved.
            val defaultCategoryIcon: Drawable = ctx.getDrawable(iconResourceId, null)
            // Only vector icons get tinted
            if (defaultCategoryIcon is VectorDrawable) {
                // mutate gives this drawable its own state. Without it, the tint could spread to
                // other drawables loaded from the same resource.
                defaultCategoryIcon.mutate().setTint(ctx.getColor(R.color.neutral20Transparent, null))
            }
            // Show the category icon until requested logo is loaded (if any logo)
            imageProvider.loadImage(binding.merchantLogo, merchant.logo, defaultCategoryIcon)
            // Runs on every merchant emission, so the logo, icon and header refresh each time the
            // model publishes a merchant.
            binding.merchantHeader.setMerchant(merchant)
        })

        // The merchant passed to the callback is ignored, because the model already holds the
        // merchant it was built for.
        binding.merchantHeader.onClickJoinMerchantListener = { _: Merchant ->
            model.onJoinMerchantClicked(toastMessagePresenter)
        }

        binding.merchantHeader.also {
            // The book-now event is tracked on every tap, but the browser opens only when the
            // merchant has a bookNowUrl.
            it.onBookNowClickListener = { merchant: Merchant ->
                model.analyticsTracker.trackEvent(BookNowClickedEvent("business_profile"))

                merchant.bookNowUrl?.let { url ->
                    navigator.navigateToWebBrowser(url)
                }
            }

            it.onViewMenuClickListener = { merchant: Merchant ->
                model.analyticsTracker.trackEvent(OrderNowClickedEvent("business_profile"))

                navigator.goToOnlineOrdering(merchant.id)
            }
        }

        // With this behaviour, only the visible page reaches RESUMED and the other pages stop at
        // STARTED. Pages are built by getItem when the pager needs them.
        binding.merchantDetailTabsPager.also { viewPage ->
            viewPage.adapter = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                // Positions run from 0 to getCount() − 1, so any position outside 0–2 is a bug and
                // fails fast.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> InfoFragment.newInstance(args.merchantId)
                        // Each tab gets this screen's merchant id as its argument.
                        1 -> ReviewsFragment.newInstance(args.merchantId)
                        2 -> OffersFragment.newInstance(args.merchantId)
                        else -> throw IllegalArgumentException()
                    }
                }

                // This must match the number of branches in getItem and getPageTitle, or the pager
                // will ask for a position that throws.
                override fun getCount() = 3

                // These titles become the tab labels once the tab strip is connected to the pager
                // below.
                override fun getPageTitle(position: Int) = when (position) {
                    0 -> resources.getString(R.string.information)
                    1 -> resources.getString(R.string.reviews)
                    2 -> resources.getString(R.string.offers)
                    else -> null
                }
            }
        }

        // The tabs are built from the adapter's page titles, so this call must come after the
        // adapter is set.
        binding.merchantDetailTabs.setupWithViewPager(binding.merchantDetailTabsPager)
    }
}
