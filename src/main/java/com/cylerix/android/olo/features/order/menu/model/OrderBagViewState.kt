/*
 * The bag's state, which starts hidden with zero elements.
 */
package com.cylerix.android.olo.features.order.menu.model

data class OrderBagViewState(val isBagVisible: Boolean, val elements: Int) {
    constructor() : this(false, 0)
}
