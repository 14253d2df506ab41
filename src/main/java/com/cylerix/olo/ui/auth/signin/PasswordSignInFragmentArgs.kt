/*
 * Typed navigation arguments holding the one required email; fromBundle rebuilds them from a
 * Bundle and throws IllegalArgumentException when the key is absent or its value is null.
 */
package com.cylerix.olo.ui.auth.signin

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordSignInFragmentArgs(val email: String) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordSignInFragmentArgs {
            return bundle.run {
                // Set before reading so the bundle unparcels with this class's loader.
                classLoader = PasswordSignInFragmentArgs::class.java.classLoader
                if (!containsKey("email")) {
                    throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                }

                PasswordSignInFragmentArgs(getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value."))
            }
        }
    }
}
