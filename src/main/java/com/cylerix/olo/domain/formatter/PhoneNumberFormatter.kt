/*
 * Converts a raw phone string into a structured PhoneNumber; DefaultPhoneNumberFormatter
 * implements this.
 */
package com.cylerix.olo.domain.formatter

import com.cylerix.mobile.domain.customer.PhoneNumber

interface PhoneNumberFormatter {

    fun formatPhone(phone: String): PhoneNumber

}
