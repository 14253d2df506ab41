/*
 * Implements the domain PhoneNumberNormalizer by passing each number to Android's
 * PhoneNumberUtils.normalizeNumber and returning its result unchanged.
 */
package com.cylerix.mobile.android.domain.validation

import android.telephony.PhoneNumberUtils

import com.cylerix.olo.domain.validator.PhoneNumberNormalizer

@Suppress("Deprecation")
class DefaultPhoneNumberNormalizer : PhoneNumberNormalizer {

    override fun normalize(phoneNumber: String): String {
        return PhoneNumberUtils.normalizeNumber(phoneNumber)
    }
}
