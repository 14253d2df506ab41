/*
 * Describes an order type's tipping options and the message shown to the customer.
 */
package com.cylerix.mobile.domain.order

data class OrderTypeDetails(
    val id: String,
    val name: String,
    val tippable: Boolean,
    val suggestedTipPercentages: List<Int>,
    val defaultTipPercentage: Int?,
    val customerMessage: String,
    val customerMessageRequiresAck: Boolean
) {

    init {
        // A null or zero default passes, while a default of -5 throws IllegalArgumentException.
        require(defaultTipPercentage == null || defaultTipPercentage >= 0)
    }

}
