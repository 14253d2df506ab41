/*
 * Holds the rows of the total summary price list, empty by default.
 */
package com.cylerix.android.olo.features.order.totalsummary.viewmodel

import com.cylerix.android.olo.features.common.model.OrderPriceListItem

data class TotalSummaryViewState(
    val priceList: List<OrderPriceListItem> = emptyList()
                                  )
