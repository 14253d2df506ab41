/*
 * Builds the ordered rows of an order's price breakdown. The two-argument from appends the rows
 * common to any BaseOrder into a list the caller supplies. The HistoricalOrder overload starts an
 * empty list, fills it that way, then adds a tip row and a closing total, both taken from the
 * order's payments.
 */
package com.cylerix.android.olo.features.common.model

import androidx.annotation.StringRes
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.BaseOrder
import com.cylerix.mobile.domain.order.history.HistoricalOrder
import java.math.BigDecimal
import com.cylerix.android.olo.isNotZero

sealed class OrderPriceListItem {
    data class SimpleValueName(val name: String, val price: BigDecimal) : OrderPriceListItem()
    data class SimpleValueRes(@StringRes val name: Int, val price: BigDecimal) : OrderPriceListItem()
    data class TotalValue(@StringRes val name: Int, val price: BigDecimal) : OrderPriceListItem()
    data class RewardDiscountValueName(val id: String, val name: String, val amount: BigDecimal) : OrderPriceListItem()

    companion object {
        fun from(order: HistoricalOrder): List<OrderPriceListItem> = mutableListOf<OrderPriceListItem>().apply {
            from(this, order)

            // Tips from all payments are summed starting from zero, so tips of 2.00 and 1.50
            // produce one tip row of 3.50.
            val tipAmount = order.payments.map { it.tipAmount }.fold(BigDecimal.ZERO, BigDecimal::add)
            if (tipAmount.isNotZero()) {
                add(SimpleValueRes(R.string.tip, tipAmount))
            }

            // The Total row shows the sum of the payments' total amounts, not a sum of the price list items
            val totalPayableAmount = order.payments.sumOf { it.totalAmount }
            add(TotalValue(R.string.total, totalPayableAmount))
        }

        /**
         * Append order sets display order: taxable surcharges, subtotal, discounts, non-taxable
         * surcharges, gratuity, taxes.
         */
        fun from(list: MutableList<OrderPriceListItem>, order: BaseOrder) {
            // Surcharges are split into two passes by taxable, so each surcharge appears exactly
            // once, either above or below the subtotal.
            order.surcharges.filter { surcharge -> surcharge.taxable }.forEach {
                list.add(SimpleValueName(it.name, it.value))
            }
            list.add(SimpleValueRes(R.string.subtotal, order.postDiscountSubtotal))
            list.addAll(order.discounts.map { discount ->
                RewardDiscountValueName(discount.id, discount.name, discount.amount)
            })
            order.surcharges.filterNot { surcharge -> surcharge.taxable }.forEach {
                list.add(SimpleValueName(it.name, it.value))
            }
            // Unlike taxes, which are always listed, gratuity gets a row only when isNotZero holds
            // for it.
            if (order.gratuity.isNotZero()) {
                list.add(SimpleValueRes(R.string.gratuity, order.gratuity))
            }
            order.displayTaxes.forEach {
                list.add(SimpleValueName(it.name, it.value))
            }
        }
    }
}
