/*
 * Holds the required suggested time navigation argument and rebuilds it from a Bundle, throwing
 * when the key is missing, the type cannot be stored or the value is null.
 */
package com.cylerix.android.olo.features.error.time.new_

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.ZonedDateTime

data class SuggestedNewOrderTimeDialogFragmentArgs(
    val suggestedTime: ZonedDateTime,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestedNewOrderTimeDialogFragmentArgs {
            // Uses this class's loader so the stored value can be deserialized when read.
            bundle.classLoader = SuggestedNewOrderTimeDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("suggestedTime")) {
                throw IllegalArgumentException("Required argument \"suggestedTime\" is missing and does not have an android:defaultValue")
            }
            val suggestedTime : ZonedDateTime?
            if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) ||
                            Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
                // ZonedDateTime is Serializable, so this branch is always taken and the else throw
                // is not reached.
                suggestedTime = bundle.get("suggestedTime") as ZonedDateTime?
            } else {
                throw UnsupportedOperationException(ZonedDateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key can be present with a null value, which is rejected here apart from the
            // missing-key case.
            if (suggestedTime == null) {
                throw IllegalArgumentException("Argument \"suggestedTime\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return SuggestedNewOrderTimeDialogFragmentArgs(suggestedTime)
        }
    }
}
