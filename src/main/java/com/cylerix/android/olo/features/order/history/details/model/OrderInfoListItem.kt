/*
 * Models the rows of an order's info list as a sealed set of three shapes, so a when over
 * OrderInfoListItem can cover every case without an else branch.
 */
package com.cylerix.android.olo.features.order.history.details.model

import androidx.annotation.DrawableRes
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.geo.GeoPoint
import java.time.ZonedDateTime

sealed class OrderInfoListItem {

    /**
     * A row with an icon, a title and a plain string subtitle.
     */
    data class Information(
        @DrawableRes val iconRes: Int,
        val title: TextContainer,
        val subtitle: String
    ) : OrderInfoListItem()

    /**
     * The geoPoint, addressTagName and orderTime may be null, but an address string is always
     * required.
     */
    data class Location(
        val title: TextContainer,
        val geoPoint: GeoPoint?,
        val addressTagName: String?,
        val address: String,
        val orderTime: ZonedDateTime?
    ): OrderInfoListItem()

    /**
     * Each entry pairs a label TextContainer with its string value.
     */
    data class Payments(
        @DrawableRes val iconRes: Int,
        val title: TextContainer,
        val entries: List<Pair<TextContainer, String>>
    ) : OrderInfoListItem()
}
