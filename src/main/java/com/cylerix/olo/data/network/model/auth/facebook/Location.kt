package com.cylerix.olo.data.network.model.auth.facebook

import org.json.JSONObject

/**
 * The user's location as the Graph API returns it, read from its JSON object.
 */
class Location(jsonObject: JSONObject) {
    /** The location's name, or null if not set. */
    val name: String? = jsonObject.optString("name", null)
}
