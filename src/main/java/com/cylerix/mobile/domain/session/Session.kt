/*
 * Immutable value pairing a customer with a session id and secret; equality compares all three.
 */
package com.cylerix.mobile.domain.session

data class Session(
    val customerId: String,
    val sessionId: String,
    val sessionSecret: String,
)
