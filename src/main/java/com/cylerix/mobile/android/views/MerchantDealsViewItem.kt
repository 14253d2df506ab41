/*
 * Displays one deal as a clickable row. setMerchantAndDeal writes the deal title and a validity
 * text, then makes the whole row report that deal to onDealClickListener. The two formatters are
 * injected lazily through Koin, so Koin must be able to supply both by the time setMerchantAndDeal
 * first runs.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewMerchantDealItemBinding
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityFormatter
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityTextFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows a single [Deal].
 */
class MerchantDealsViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val validityTextFormatter: ValidityTextFormatter by inject()

    private val validityFormatter: ValidityFormatter by inject()

    private val binding by viewBinding(ViewMerchantDealItemBinding::inflate)

    var onDealClickListener: ((Deal) -> Unit)? = null

    /**
     * Sets the [Merchant] and the [Deal] to show to the user.
     *
     * @param merchant the current [Merchant].
     * @param deal the [Deal] to show.
     */
    fun setMerchantAndDeal(merchant: Merchant, deal: Deal) {
        binding.dealTitleTextView.text = deal.title
        // The merchant's isCustomer flag is passed as isMembership, so the same deal can get a
        // different validity state depending on the merchant. The second formatter then turns that
        // state into the displayed text.
        binding.validityTextView.text = validityTextFormatter.formatText(
            validityFormatter.getDealValidityState(deal, isMembership = merchant.isCustomer)
        )
        // Each call replaces the row's click handler, so a tap always reports the most recently
        // set deal.
        setOnClickListener { onDealClickListener?.invoke(deal) }
    }
}
