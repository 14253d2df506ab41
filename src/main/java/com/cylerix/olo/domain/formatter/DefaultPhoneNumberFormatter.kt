/*
 * Splits a raw phone string into region code, country calling code and national number using
 * libphonenumber. It falls back to the device locale's country when parsing fails or no region
 * matches.
 */
package com.cylerix.olo.domain.formatter

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.cylerix.mobile.domain.customer.PhoneNumber
import java.util.Locale

internal class DefaultPhoneNumberFormatter : PhoneNumberFormatter {

    override fun formatPhone(phone: String): PhoneNumber {
        val utils = PhoneNumberUtil.getInstance()
        val defaultCountry = Locale.getDefault().country
        return try {
            val number = Phonenumber.PhoneNumber()
            // A null default region means only international-form numbers starting with "+" parse;
            // other input throws and reaches the fallback.
            utils.parse(phone, null, number)
            val country = utils.getRegionCodeForNumber(number) ?: defaultCountry
            val code = utils.getCountryCodeForRegion(country)
            PhoneNumber(
                regionCode = country,
                prefix = code,
                number = number.nationalNumber.toString()
            )
        } catch (e: Exception) {
            // The fallback keeps the input string unparsed, paired with the locale's country and
            // calling code.
            PhoneNumber(
                regionCode = Locale.getDefault().country,
                prefix = utils.getCountryCodeForRegion(defaultCountry),
                number = phone
            )
        }
    }

}
