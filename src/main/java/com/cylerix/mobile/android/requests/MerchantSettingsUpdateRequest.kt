/*
 * Request body wrapping a Settings object under the JSON key "settings".
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MerchantSettingsUpdateRequest(@Json(name = "settings") val settings: Settings)
