/*
 * Immutable customer profile: id, email, fullName, phone and both non-null Boolean flags are
 * required, and the rest may be null; cardCode is an Int, unlike Card's String code.
 */
package com.cylerix.mobile.domain.customer

import java.time.LocalDate

data class Customer(
    val id: String,
    val email: String,
    val fullName: String,
    val engineeringOptionsEnabled: Boolean,
    val pin: String?,
    val zipCode: String?,
    val phone: String,
    val birthday: LocalDate?,
    val isLogExceptions: Boolean?,
    val facebookProfileId: String?,
    val cardCode: Int?,
    val cardToken: String?,
    val isPasswordSet: Boolean
)
