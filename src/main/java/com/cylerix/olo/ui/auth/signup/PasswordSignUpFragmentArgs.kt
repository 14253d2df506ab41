/*
 * Holds the email argument for the password step and rebuilds it from a navigation Bundle in
 * fromBundle.
 */
package com.cylerix.olo.ui.auth.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordSignUpFragmentArgs(
    val email: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordSignUpFragmentArgs {
            bundle.classLoader = PasswordSignUpFragmentArgs::class.java.classLoader
            return PasswordSignUpFragmentArgs(
                if (bundle.containsKey("email")) {
                    bundle.getString("email")
                        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
