/*
 * Carries the one required navigation argument, a merchant id, to the merchant details screen.
 * fromBundle rebuilds it from a Bundle and rejects a missing or null id. Equality, hashing and
 * text form depend on merchantId alone, so two instances with the same id compare equal.
 */
package com.cylerix.mobile.android.merchant.details

import android.os.Bundle

import androidx.navigation.NavArgs

class MerchantDetailsFragmentArgs(
  val merchantId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MerchantDetailsFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(MerchantDetailsFragmentArgs::class.java.classLoader)
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      return MerchantDetailsFragmentArgs(__merchantId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as MerchantDetailsFragmentArgs

    if (merchantId != other.merchantId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = merchantId.hashCode()
    return result
  }

  override fun toString(): String {
    return "MerchantDetailsFragmentArgs(merchantId=$merchantId)"
  }
}
