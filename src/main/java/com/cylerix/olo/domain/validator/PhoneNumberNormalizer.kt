/*
 * Contract mapping a phone number string to a normalized form.
 */
package com.cylerix.olo.domain.validator

interface PhoneNumberNormalizer {
    fun normalize(phoneNumber: String): String
}
