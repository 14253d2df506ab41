/*
 * Rebuilds the contact-details screen arguments from a navigation Bundle, where the only argument
 * is a required, non-null ContactInfo stored under the key "contactInfo".
 */
package com.cylerix.android.olo.features.checkout.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.order.ContactInfo
import java.io.Serializable

data class CheckoutContactDetailsFragmentArgs(
  val contactInfo: ContactInfo,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutContactDetailsFragmentArgs {
      // The class loader is set first so that a Parcelable or Serializable ContactInfo can be
      // unpacked with this app's classes.
      bundle.setClassLoader(CheckoutContactDetailsFragmentArgs::class.java.classLoader)
      val __contactInfo : ContactInfo?
      if (bundle.containsKey("contactInfo")) {
        // This checks the ContactInfo type, not the stored value; a type that is neither
        // Parcelable nor Serializable fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ContactInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactInfo::class.java)) {
          __contactInfo = bundle.get("contactInfo") as ContactInfo?
        } else {
          throw UnsupportedOperationException(ContactInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a key holding null both end in IllegalArgumentException, each with its
        // own message.
        if (__contactInfo == null) {
          throw IllegalArgumentException("Argument \"contactInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contactInfo\" is missing and does not have an android:defaultValue")
      }
      return CheckoutContactDetailsFragmentArgs(__contactInfo)
    }
  }
}
