/*
 * Phone number as region code, Int prefix and a String number, which keeps any leading zeros.
 */
package com.cylerix.mobile.domain.customer

data class PhoneNumber(
    val regionCode: String,
    val prefix: Int,
    val number: String
)
