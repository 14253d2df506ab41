package com.cylerix.olo.ui.auth.recovery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * @property email address the sign-in link was sent to
 * @property pollingToken token used to attempt login when the screen resumes
 */
data class PasswordRecoveryFragmentArgs(
    val email: String?,
    val pollingToken: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordRecoveryFragmentArgs {
            // Set before reading, so any values are unparceled with this app's class loader.
            bundle.setClassLoader(PasswordRecoveryFragmentArgs::class.java.classLoader)
            val email = when {
                bundle.containsKey("email") -> bundle.getString("email")
                else -> null
            }
            // The key is required but may hold null; only a missing key throws. An absent email
            // simply becomes null.
            val pollingToken = when {
                bundle.containsKey("pollingToken") -> bundle.getString("pollingToken")
                else -> throw IllegalArgumentException("Required argument \"pollingToken\" is missing and does not have an android:defaultValue")
            }
            return PasswordRecoveryFragmentArgs(email, pollingToken)
        }
    }
}
