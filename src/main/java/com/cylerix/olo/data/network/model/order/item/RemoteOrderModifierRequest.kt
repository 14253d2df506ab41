/*
 * Request model for one modifier, with its adapter generated by Moshi. It carries three string ids
 * and a list of nested option requests, each under the JSON key of the same name.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteOrderModifierRequest(
    @Json(name = "choiceOptionId")
    val choiceOptionId: String,
    @Json(name = "groupItemId")
    val groupItemId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "options")
    val options: List<RemoteOrderOptionRequest>,
)
