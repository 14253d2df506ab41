/*
 * A class with no properties; its JsonClass annotation turns off Moshi adapter generation for it.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
class EmptyBody()
