/*
 * Renders a RecyclerView list that mixes offer rows, a no-offers placeholder and a how-to-redeem
 * row, and reports taps through the two constructor callbacks. getItemViewType turns each
 * OfferViewState subtype into an OfferViewStateType ordinal, and onCreateViewHolder turns that
 * ordinal back into the matching holder. Each holder therefore binds only its own subtype. The
 * holders are inner classes so their click handlers can reach the adapter's callbacks.
 */
package com.cylerix.mobile.android.merchant.offers.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ItemHowToRedeemBinding
import com.cylerix.mobile.android.databinding.ItemOfferBinding
import com.cylerix.mobile.android.merchant.offers.data.OfferViewState
import com.cylerix.mobile.android.offerdetails.data.OfferType
import com.cylerix.mobile.android.utilities.validityFormatter.ValidityTextFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.cylerix.android.extensions.setRightCompoundDrawable

class OffersAdapter(
    private val onOfferItemClickListener: (OfferType, String) -> Unit,
    private val onLearnMoreItemClickListener: () -> Unit
) : ListAdapter<OfferViewState, RecyclerView.ViewHolder>(
    ItemDiffer(OfferViewState::id)
) {
    enum class OfferViewStateType {
        NO_OFFERS,
        OFFER,
        HOW_TO_REDEEM
    }

    /**
     * The view type is the enum ordinal; for example, a HowToRedeem item gives 2. The when has no
     * else branch, so a new OfferViewState subtype also needs a new enum constant and a holder in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OfferViewState.NoOffers -> OfferViewStateType.NO_OFFERS
        is OfferViewState.Offer -> OfferViewStateType.OFFER
        is OfferViewState.HowToRedeem -> OfferViewStateType.HOW_TO_REDEEM
    }.ordinal

    /**
     * The cast is unchecked. It holds because this holder was created for this position's view
     * type, so bind gets the subtype it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (OfferViewStateType.values()[viewType]) {
            OfferViewStateType.OFFER -> DealAndRewardViewHolder(parent)
            OfferViewStateType.HOW_TO_REDEEM -> HowToRedeemViewHolder(parent)
            OfferViewStateType.NO_OFFERS -> NoOffersViewHolder(parent)
        }

    inner class DealAndRewardViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<OfferViewState.Offer, ItemOfferBinding>(
        parent,
        ItemOfferBinding::inflate
    ), KoinComponent {

        /**
         * Koin's inject resolves the formatter lazily, on first use.
         */
        private val validityTextFormatter: ValidityTextFormatter by inject()

        override fun ItemOfferBinding.bind(offerViewState: OfferViewState.Offer) =
            with(viewBinding) {
                // The listener is set again on every bind, so a recycled holder reports the
                // current item's type and id.
                itemView.setOnClickListener {
                    onOfferItemClickListener(
                        offerViewState.offerType,
                        offerViewState.offerId
                    )
                }
                // A null validityState sets the text to null, which clears validity text left by a
                // previously bound offer.
                validityTextView.text = offerViewState.validityState?.let {
                    validityTextFormatter.formatText(it)
                }
                titleTextView.text = offerViewState.title
                chipView.text = context.getString(offerViewState.offerType.nameResId)
                chipView.setRightCompoundDrawable(offerViewState.offerType.chipIconResId)
            }
    }

    /**
     * Inflates the fixed no-offers layout and declares no binding of its own.
     */
    inner class NoOffersViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<OfferViewState.NoOffers>(
        R.layout.item_no_offers_available,
        parent
    )

    inner class HowToRedeemViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<OfferViewState.HowToRedeem, ItemHowToRedeemBinding>(
        parent,
        ItemHowToRedeemBinding::inflate
    ) {
        override fun ItemHowToRedeemBinding.bind(offerViewState: OfferViewState.HowToRedeem) {
            with(viewBinding) {
                learnMoreButton.setOnClickListener { onLearnMoreItemClickListener() }
            }
        }
    }
}
