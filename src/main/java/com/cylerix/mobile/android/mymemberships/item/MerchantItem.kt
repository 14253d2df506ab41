/*
 * Binds one merchant's display data into a Groupie list row and reports taps by passing back only
 * the merchant id. Bind fills in the name, deal count, rating, loyalty-only rewards and spot
 * balance. It then picks a category icon, tints it if it is a vector, and hands it with the logo
 * URL to the injected image provider.
 */
package com.cylerix.mobile.android.mymemberships.item

import android.graphics.drawable.VectorDrawable
import android.view.View

import androidx.core.view.isVisible

import com.cylerix.android.design.ImageProvider
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemMerchantBinding
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import com.xwray.groupie.viewbinding.BindableItem

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MerchantItem(
        val data: MerchantViewData,
        private val onMerchantClickListener: (merchantId: String) -> Unit
) : BindableItem<ItemMerchantBinding>(data.id.hashCode()), KoinComponent {

    private val imageProvider : ImageProvider by inject()

    override fun bind(viewBinding: ItemMerchantBinding, position: Int) {
        val resources = viewBinding.root.resources

        viewBinding.root.setOnClickListener {
            onMerchantClickListener.invoke(data.id)
        }

        with(viewBinding) {
            businessNameTextView.text = data.businessName

            dealsCountTextView.text =
                resources.getQuantityString(R.plurals.deals, data.dealsNumber, data.dealsNumber)

            ratingView.setRating(data.rating)

            // This is hidden unless the merchant is in the loyalty program and has a rewards
            // count. When the count is null, the text set below is left unchanged.
            businessesItemRewardsNumber.isVisible =
                data.isCylerixLoyalty && data.rewardsNumber != null

            data.rewardsNumber?.let { rewardsNumber ->
                businessesItemRewardsNumber.text =
                    resources.getQuantityString(R.plurals.rewards, rewardsNumber, rewardsNumber)
            }

            spotsTextView.isVisible = data.isCylerixLoyalty
            spotsTextView.text = data.spotBalance

            // The resource id is chosen from both category aliases, and either alias may be null.
            val drawable = resources.getDrawable(
                DefaultCategoryIcons.getDrawableResourceId(data.categoryAlias, data.categoryRootAlias),
                null
            )

            // Only vector category icons are tinted
            ( drawable as? VectorDrawable) ?. run {
                setTint(resources.getColor(R.color.neutral20Transparent, null))
            }

            imageProvider.loadImage(
                businessLogo,
                data.imageLogoUrl,
                drawable
            )
        }
    }

    override fun getLayout() = R.layout.item_merchant

    override fun initializeViewBinding(view: View) = ItemMerchantBinding.bind(view)

}
