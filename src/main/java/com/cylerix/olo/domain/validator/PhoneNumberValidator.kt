/*
 * Contract for checking a phone number against a given region.
 */
package com.cylerix.olo.domain.validator

interface PhoneNumberValidator {
    fun isValid(phoneNumber: String, region: String): Boolean
}
