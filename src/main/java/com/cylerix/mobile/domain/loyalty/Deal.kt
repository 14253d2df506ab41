/*
 * A loyalty deal; a null expiresAt means no expiry time is given.
 */
package com.cylerix.mobile.domain.loyalty

import java.time.ZonedDateTime

data class Deal(
        val id: Int,
        val title: String,
        val description: String,
        val expiresAt: ZonedDateTime?
)
