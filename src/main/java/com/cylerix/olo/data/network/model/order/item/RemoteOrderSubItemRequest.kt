package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote data model that represents remote request of suborder
 *
 * @param menuItemId the ID of the sub item parent product
 * @param menuItemLocationId the ID of the sub item location
 * @param modifiers the list of modifiers for sub item
 * @param subItemsId the ID of the suborder
 * @param subItems the list of nested suborders
 * */
@JsonClass(generateAdapter = true)
data class RemoteOrderSubItemRequest(
    @Json(name = "menuItemId")
    val menuItemId: String,

    @Json(name = "menuItemLocationId")
    val menuItemLocationId: String,

    @Json(name = "modifiers")
    val modifiers: List<RemoteOrderModifierGroupRequest>,

    @Json(name = "subItemId")
    val subItemsId: String,

    @Json(name = "subItems")
    val subItems: List<RemoteOrderSubItemGroupRequest>
)
