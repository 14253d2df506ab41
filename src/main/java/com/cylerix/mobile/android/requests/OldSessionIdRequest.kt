/*
 * Request body sending a previous session id as "old_session_id".
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OldSessionIdRequest(@Json(name = "old_session_id") val oldSessionId: String)
