/*
 * Rebuilds the payment-details navigation arguments from a Bundle, using CARD and 0 for any key
 * that is absent. It fails fast when the stored payment type is null or the type cannot be stored
 * in a bundle.
 */
package com.cylerix.android.olo.features.checkout.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylerix.mobile.domain.payment.PaymentType
import java.io.Serializable

@Suppress(
    "RedundantVisibilityModifier",
    "KDocMissingDocumentation",
    "USELESS_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public data class PaymentDetailsFragmentArgs(
  public val initialPaymentType: PaymentType = PaymentType.CARD,
  public val parentDestinationId: Int = 0
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
      // Sets the class loader so the PaymentType stored in the bundle can be read back from a
      // parcel.
      bundle.setClassLoader(PaymentDetailsFragmentArgs::class.java.classLoader)
      val __initialPaymentType : PaymentType?
      if (bundle.containsKey("initialPaymentType")) {
        // An enum passes this check, because every Kotlin enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          __initialPaymentType = bundle.get("initialPaymentType") as PaymentType?
          if (__initialPaymentType == null) {
            throw IllegalArgumentException("Argument \"initialPaymentType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __initialPaymentType = PaymentType.CARD
      }
      val __parentDestinationId : Int
      if (bundle.containsKey("parentDestinationId")) {
        // A stored 0 and a missing key both produce 0 here.
        __parentDestinationId = bundle.getInt("parentDestinationId")
      } else {
        __parentDestinationId = 0
      }
      return PaymentDetailsFragmentArgs(__initialPaymentType, __parentDestinationId)
    }
  }
}
