package com.cylerix.olo.domain.validator

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class DefaultPhoneNumberValidator(
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
) : PhoneNumberValidator {

    /**
     * Returns true only when parsing succeeds, metadata exists, the region matches and the number
     * type is known.
     */
    override fun isValid(phoneNumber: String, region: String): Boolean {
        try {
            val numberProto = Phonenumber.PhoneNumber()
            phoneNumberUtil.parseAndKeepRawInput(phoneNumber, region, numberProto)
            // Null metadata means no region or calling code matched, so the number is invalid.
            // The parsed country code must match the region, except for the non-geographic
            // region "001", which accepts any country code, and the number type must be known.
            return phoneNumberUtil.isValidNumberForRegion(numberProto, region)
        } catch (e: NumberParseException) {
            // We were unable to parse the user's input into a valid phone number.
        }

        // This is reached when parsing throws NumberParseException.
        return false
    }
}
