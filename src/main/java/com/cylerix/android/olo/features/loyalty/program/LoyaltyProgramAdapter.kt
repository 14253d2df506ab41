/*
 * Renders a loyalty program screen from a list of LoyaltyProgramItem subtypes, giving each subtype
 * its own row holder. getItemViewType maps an item to a Type and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into a Type to build the matching holder, and
 * onBindViewHolder passes the item to that holder's bind. Each holder casts the item back to the
 * one subtype it expects, so an item subtype and its holder must stay paired. Click callbacks live
 * on the adapter and are read by the inner holders only when a click happens, so they can be
 * assigned after rows are bound.
 */
package com.cylerix.android.olo.features.loyalty.program

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.olo.R.style
import com.cylerix.android.olo.databinding.ItemLoyaltyProgramButtonBinding
import com.cylerix.android.olo.databinding.ItemLoyaltyProgramEarnedSpotsHeaderBinding
import com.cylerix.android.olo.databinding.ItemLoyaltyProgramNewSpotsBalanceHeaderBinding
import com.cylerix.android.olo.databinding.ItemLoyaltyProgramSectionHeaderBinding
import com.cylerix.android.olo.databinding.ItemLoyaltyProgramWelcomeHeaderBinding
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.loyalty.Reward
import com.cylerix.sdk.ui.widget.loyalty.DealView
import com.cylerix.sdk.ui.widget.loyalty.RewardView
import com.cylerix.android.util.text.setText

/**
 * ItemDiffer receives each item's hashCode as its key function.
 */
class LoyaltyProgramAdapter : ListAdapter<LoyaltyProgramItem, RecyclerView.ViewHolder>(ItemDiffer(LoyaltyProgramItem::hashCode)) {
    /**
     * View type integers are ordinals of this enum. A new entry needs a branch in getItemViewType
     * and in onCreateViewHolder.
     */
    enum class Type {
        WELCOME_HEADER, EARNED_SPOTS_HEADER, NEW_BALANCE_HEADER, SUB_HEADER, DEAL, VIEW_MORE_DEALS, REWARD
    }

    /**
     * Null by default, in which case tapping a reward does nothing.
     */
    var onRewardClickListener: ((reward: Reward) -> Unit)? = null
    var onViewMoreDealsClicked: (() -> Unit)? = null

    /**
     * For example, a DealInfo item maps to Type.DEAL, whose ordinal is 4.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is LoyaltyProgramItem.WelcomeHeader -> Type.WELCOME_HEADER
        is LoyaltyProgramItem.EarnedSpotsHeader -> Type.EARNED_SPOTS_HEADER
        is LoyaltyProgramItem.NewBalanceHeader -> Type.NEW_BALANCE_HEADER
        is LoyaltyProgramItem.SubHeader -> Type.SUB_HEADER
        is LoyaltyProgramItem.DealInfo -> Type.DEAL
        is LoyaltyProgramItem.ViewMoreDeals -> Type.VIEW_MORE_DEALS
        is LoyaltyProgramItem.RewardInfo -> Type.REWARD
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BaseViewHolder<Any>).bind(item)
    }

    /**
     * Reverses getItemViewType: viewType 4 gives Type.values()[4], which is DEAL, so a
     * DealViewHolder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (Type.values()[viewType]) {
        Type.REWARD -> RewardViewHolder(parent)
        Type.WELCOME_HEADER -> WelcomeHeaderViewHolder(parent)
        Type.EARNED_SPOTS_HEADER -> EarnedSpotsHeaderViewHolder(parent)
        Type.NEW_BALANCE_HEADER -> NewSpotsBalanceHeaderViewHolder(parent)
        Type.SUB_HEADER -> SubHeaderViewHolder(parent)
        Type.DEAL -> DealViewHolder(parent)
        Type.VIEW_MORE_DEALS -> ViewMoreDealsViewHolder(parent)
    }

    inner class WelcomeHeaderViewHolder(parent: ViewGroup) : BindingViewHolder<Any, ItemLoyaltyProgramWelcomeHeaderBinding>(parent, ItemLoyaltyProgramWelcomeHeaderBinding::inflate) {
        override fun ItemLoyaltyProgramWelcomeHeaderBinding.bind(item: Any) {
            val header = item as LoyaltyProgramItem.WelcomeHeader
            viewBinding.spotsView.setSpots(header.spotsBalance)
        }
    }

    inner class EarnedSpotsHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemLoyaltyProgramEarnedSpotsHeaderBinding>(parent, ItemLoyaltyProgramEarnedSpotsHeaderBinding::inflate) {
        override fun ItemLoyaltyProgramEarnedSpotsHeaderBinding.bind(item: Any) {
            val header = item as LoyaltyProgramItem.EarnedSpotsHeader
            viewBinding.spotsView.setSpots(header.earnedSpots)
        }
    }

    inner class NewSpotsBalanceHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemLoyaltyProgramNewSpotsBalanceHeaderBinding>(parent, ItemLoyaltyProgramNewSpotsBalanceHeaderBinding::inflate) {
        override fun ItemLoyaltyProgramNewSpotsBalanceHeaderBinding.bind(item: Any) {
            val header = item as LoyaltyProgramItem.NewBalanceHeader
            viewBinding.spotsView.setSpots(header.spotsBalance)
        }
    }

    inner class SubHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemLoyaltyProgramSectionHeaderBinding>(parent, ItemLoyaltyProgramSectionHeaderBinding::inflate) {
        override fun ItemLoyaltyProgramSectionHeaderBinding.bind(item: Any) {
            val header = item as LoyaltyProgramItem.SubHeader
            viewBinding.sectionTitleTextView.setText(header.title)
        }
    }

    /**
     * DealView is constructed in code rather than inflated, so its layout params are set here. The
     * row fills the parent's width and wraps its content height.
     */
    inner class DealViewHolder(parent: ViewGroup) : BaseViewHolder<Any>(
        DealView(parent.context).apply {
            useCompatPadding = true
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    ) {
        override fun bind(item: Any) {
            val info = item as LoyaltyProgramItem.DealInfo
            val dealView = itemView as DealView
            dealView.title = info.deal.title
            dealView.subtitle = info.deal.description
            // expiresAt is shown through its own toString, with no formatting applied.
            dealView.expiration = info.deal.expiresAt.toString()
        }
    }

    inner class ViewMoreDealsViewHolder(parent: ViewGroup) :
        BindingViewHolder<Any, ItemLoyaltyProgramButtonBinding>(parent, ItemLoyaltyProgramButtonBinding::inflate) {
        override fun ItemLoyaltyProgramButtonBinding.bind(item: Any) {
            val deals = item as LoyaltyProgramItem.ViewMoreDeals
            itemView.apply {
                this@bind.button.setText(R.string.view_more)
                // The listener is set again on every bind. It reads onViewMoreDealsClicked when
                // tapped, so it always calls the current callback.
                setOnClickListener { onViewMoreDealsClicked?.invoke() }
            }
        }
    }

    /**
     * Built the same way as DealViewHolder: a code-constructed view with full width and wrapped
     * height.
     */
    inner class RewardViewHolder(parent: ViewGroup) : BaseViewHolder<Any>(
        RewardView(parent.context).apply {
            useCompatPadding = true
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    ) {
        override fun bind(item: Any) {
            val info = item as LoyaltyProgramItem.RewardInfo
            val rewardView = itemView as RewardView
            rewardView.title = info.reward.title
            // The enabled state comes from the item rather than being computed here from spots.
            rewardView.isEnabled = info.isEnabled
            rewardView.requiredSpots = info.reward.spotsToRedeem
            // The reward's required spots and the customer's balance are both handed to
            // RewardView, which decides how to present them.
            rewardView.spots = info.customerSpotsBalance
            // Replaced on each bind, so a recycled view reports the reward it currently shows
            // rather than an earlier one.
            rewardView.setOnClickListener {
                onRewardClickListener?.invoke(info.reward)
            }
        }
    }
}
