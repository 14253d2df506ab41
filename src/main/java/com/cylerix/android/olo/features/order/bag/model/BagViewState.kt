/*
 * Builds the bag screen's view state from an order and its merchant group. BagViewState is either
 * Success, holding the display rows and totals, or Error. The companion from() turns each main
 * item into a row through OrderListItem.from, adds discount rows after them, and works out a
 * delivery minimum only for delivery orders. OrderListItem.from flattens modifiers and sub items
 * into rows tagged with a nesting level, then renders each row as an indented subtitle with a
 * colored price. withProgressVisible changes only a Success state, leaving Error as it is.
 */
package com.cylerix.android.olo.features.order.bag.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderType
import java.math.BigDecimal
import com.cylerix.android.olo.isNotZero
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

sealed class BagViewState {

    /**
     * With all defaults this is an empty bag in STANDARD mode; total and deliveryMinimumAmount
     * stay null when there is nothing to show.
     */
    data class Success(
            val bagOrderItems: List<OrderListItem> = emptyList(),
            val merchantMessage: String = "",
            val deliveryMinimumAmount: BigDecimal? = null,
            val total: BigDecimal? = null,
            val actionMode: BagActionMode = BagActionMode.STANDARD,
            val logoUrl: String = "",
            val buttonProgressVisible: Boolean = false
    ) : BagViewState()

    object Error : BagViewState()

    sealed class OrderListItem {

        data class OrderBagItem(
                val orderItem: OrderBagListItem,
                var isActionModeActive: Boolean
        ) : OrderListItem()

        data class RewardDiscountItem(
                val id: String,
                val name: String,
                val amount: BigDecimal
        ) : OrderListItem()

        data class Placeholder(val number: Int) : OrderListItem()

        data class OrderBagListItem(
                val id: String,
                val name: String,
                val subtitles: List<TextContainer>,
                val quantity: Int,
                val price: BigDecimal,
                val specialRequest: String?,
                val addons: List<OrderItemAddonListItem>
        )

        /**
         * level is the nesting depth; from() indents the subtitle by three spaces for each level.
         */
        data class OrderItemAddonListItem(
                val name: String,
                val price: BigDecimal,
                val level: Int
        )

        companion object {
            /**
             * Flattens an item, its modifiers and its nested sub items into addon rows, indented by [level].
             */
            fun flatten(item: OrderItem, level: Int): List<OrderItemAddonListItem> {
                // The item's own row comes first at level, then its modifiers at level + 1, then
                // each sub item flattened recursively at level + 1. For example, item A with
                // modifier M and sub item B that has modifier N gives A(0), M(1), B(1), N(2).
                return mutableListOf(OrderItemAddonListItem(item.name, item.price, level)).plus(item.modifiersGroups.mapToOrderItem(level + 1).plus(item.subItemsGroups.flatMap { it.subItems }.flatMap { flatten(it, level + 1) }))
            }

            fun from(orderItem: OrderMainItem, currencyFormatter: CurrencyFormatter): OrderBagListItem {
                // Sub items of rollup-priced groups are shown without their own price
                val f = orderItem.modifiersGroups.mapToOrderItem(0)
                        .plus(orderItem.subItemsGroups.flatMap { subItemGroup ->
                            subItemGroup.subItems.map {
                                // Only the sub item's own price is zeroed here; its modifiers are
                                // priced by mapToOrderItem using their own group's rollup flag.
                                it.copy(price = if (subItemGroup.isRollupPricing) BigDecimal.ZERO else it.price)
                            }
                        }.flatMap { flatten(it, 0) })

                return OrderBagListItem(
                        id = orderItem.id,
                        name = orderItem.name,
                        subtitles = f.map {
                            // A zero price yields an empty string, so the row is shown as a name
                            // only.
                            val displayPrice = if (it.price.isNotZero()) {
                                currencyFormatter.format(it.price)
                            } else {
                                ""
                            }
                            // A row at level 2 gets six leading spaces; the three trailing spaces
                            // separate the name from the appended price.
                            val title = TextContainer.Value(" ".repeat(it.level * 3) + it.name + "   ")
                            if (displayPrice.isNotBlank()) {
                                // The price is tinted with the theme attribute colorPositive,
                                // resolved where the TextContainer is rendered.
                                TextContainer.Concat(title,
                                        TextContainer.Colored(R.attr.colorPositive,
                                                TextContainer.Value(displayPrice)))
                            } else {
                                title
                            }
                        },
                        quantity = orderItem.quantity,
                        price = orderItem.displayAmount,
                        specialRequest = orderItem.notes,
                        addons = f
                )
            }

            /**
             * Every modifier in the receiver list gets the same level; modifiers in rollup-priced
             * groups get zero so no price is displayed, others use choiceListPrice.
             */
            fun List<OrderItemModifierGroup>.mapToOrderItem(level: Int): List<OrderItemAddonListItem> {
                return flatMap { modifierGroup ->
                    modifierGroup.modifiers.map {
                        OrderItemAddonListItem(
                                name = it.name,
                                price = if (modifierGroup.isRollupPricing) BigDecimal.ZERO else it.choiceListPrice,
                                level = level
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun from(orderInfo: OrderInfo, merchant: MerchantGroup, currencyFormatter: CurrencyFormatter): BagViewState {
            // Kept as a lambda so the merchant lookup runs only for delivery orders. first throws
            // NoSuchElementException if no merchant matches the order's merchantId. takeIf keeps
            // minAmount only when it exceeds the total: a minimum of 15 with a total of 12 gives
            // 15, while a total of 20 gives null.
            val delmin = {
                merchant.merchants.first { orderInfo.order.merchantId == it.merchantId }.orderTypeInfoForType(OrderType.DELIVERY)?.minAmount?.takeIf { it > orderInfo.order.displayTotalAmount }

            }
            return Success(
                    bagOrderItems = orderInfo.order.items.map {
                        // Every item row starts with action mode inactive.
                        OrderListItem.OrderBagItem(OrderListItem.from(it, currencyFormatter), false)
                    }.plus(orderInfo.order.discounts.map {
                        // Discount rows always follow all item rows.
                        OrderListItem.RewardDiscountItem(it.id, it.name, it.amount)
                    }),
                    merchantMessage = orderInfo.orderTypeDetails.customerMessage,
                    deliveryMinimumAmount = if (orderInfo.orderType == OrderType.DELIVERY) {
                        delmin.invoke()
                    } else {
                        null
                    },
                    total = orderInfo.order.displayTotalAmount,
                    actionMode = BagActionMode.STANDARD,
                    logoUrl = merchant.logoUrl
            )
        }
    }

    /**
     * Only Success carries button progress; any other state is returned unchanged.
     */
    fun withProgressVisible(visible: Boolean): BagViewState {
        return when (this) {
            is Success -> copy(buttonProgressVisible = visible)
            else -> this
        }
    }


    /**
     * Enum for the different modes of the bag screen
     */
    enum class BagActionMode(
            @AttrRes val toolbarTitleTextColor: Int,
            @AttrRes val backgroundColor: Int,
            @StringRes val toolbarTitle: Int,
            val isLogoVisible: Boolean,
            val isRemoveAllVisible: Boolean,
            val isModifyVisible: Boolean,
            @AttrRes val navigationIcon: Int
    ) {
        /**
         * Edit mode: primary-colored toolbar with a clear icon and a remove-all action, with the
         * logo and the modify action hidden.
         */
        MODIFY(
                toolbarTitleTextColor = R.attr.colorOnPrimary,
                backgroundColor = R.attr.colorPrimary,
                toolbarTitle = R.string.empty_string,
                isLogoVisible = false,
                isRemoveAllVisible = true,
                isModifyVisible = false,
                navigationIcon = R.attr.homeAsClearIndicator
        ),
        /**
         * The mode from() always starts with: a surface-colored toolbar titled with the bag
         * string, the logo and modify action visible, and an up icon.
         */
        STANDARD(
                toolbarTitleTextColor = R.attr.colorOnSurface,
                backgroundColor = R.attr.colorSurface,
                toolbarTitle = R.string.your_bag,
                isLogoVisible = true,
                isRemoveAllVisible = false,
                isModifyVisible = true,
                navigationIcon = R.attr.homeAsUpIndicator
        );
    }

}
