/*
 * Request body for one modifier group: two string ids plus a list of modifier requests, each under
 * the JSON key of the same name, with Moshi asked to generate the adapter.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteOrderModifierGroupRequest(
    @Json(name = "groupId")
    val groupId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "options")
    val options: List<RemoteOrderModifierRequest>,
)
