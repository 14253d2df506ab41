/*
 * Maps VISA, MASTERCARD, AMEX and OTHER to their icon drawables, and the empty companion object
 * can serve as a receiver for companion extensions.
 */
package com.cylerix.android.olo.features.checkout.payment.card.select.model

import androidx.annotation.DrawableRes
import com.cylerix.mobile.android.R

enum class CardType(@DrawableRes val icon: Int) {
  VISA(icon = R.drawable.ic_visa),
  MASTERCARD(icon = R.drawable.ic_mastercard_credit_card),
  AMEX(icon = R.drawable.ic_amex_credit_card),
  OTHER(icon = R.drawable.ic_card);

  companion object
}
