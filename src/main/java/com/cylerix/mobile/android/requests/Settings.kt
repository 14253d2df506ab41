/*
 * Single boolean flag, read and written under the JSON key "deal_notifications".
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json

class Settings ( 	@Json(name = "deal_notifications") val dealNotifications: Boolean)
