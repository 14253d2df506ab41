/*
 * Binds the phone-number normalizer and the email, password and phone validators to their default
 * implementations as Koin factories.
 */
@file:JvmName("ValidatorModuleKt")

package com.cylerix.android.olo

import com.cylerix.mobile.android.domain.validation.DefaultPhoneNumberNormalizer
import com.cylerix.olo.domain.validator.DefaultEmailValidator
import com.cylerix.olo.domain.validator.DefaultPasswordValidator
import com.cylerix.olo.domain.validator.DefaultPhoneNumberValidator
import com.cylerix.olo.domain.validator.EmailValidator
import com.cylerix.olo.domain.validator.PasswordValidator
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer
import com.cylerix.olo.domain.validator.PhoneNumberValidator
import org.koin.dsl.module

val validatorModule = module {
    // A factory builds a new instance on every injection, so no state is shared between callers.
    // The normalizer comes from the Android domain package, while the validators come from the
    // shared domain package.
    factory<PhoneNumberNormalizer> {
        DefaultPhoneNumberNormalizer()
    }
    factory<EmailValidator> {
        DefaultEmailValidator()
    }
    factory<PasswordValidator> {
        DefaultPasswordValidator()
    }
    factory<PhoneNumberValidator> {
        DefaultPhoneNumberValidator()
    }
}
