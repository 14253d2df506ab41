/*
 * Models the card-entry screen as either Success, which carries the manual-entry form HTML and
 * three visibility flags, or the single Error object. Success compares by value, so two instances
 * with the same four field values are equal and hash alike.
 */
package com.cylerix.android.olo.features.checkout.payment.card.add.model

sealed class CardInputViewState {
  class Success(
      val manualEntryFormHtml: String,
      val saveCardVisible: Boolean,
      val signUpVisible: Boolean,
      val errorVisible: Boolean = false,
  ) : CardInputViewState() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      // Only another Success can match, so Error or any other type falls through to false.
      if (other is Success) {
        return manualEntryFormHtml == other.manualEntryFormHtml &&
            saveCardVisible == other.saveCardVisible &&
            signUpVisible == other.signUpVisible &&
            errorVisible == other.errorVisible
      }

      return false
    }

    override fun hashCode(): Int {
      var result = manualEntryFormHtml.hashCode()
      // Each flag adds 1 or 0 after multiplying by 31. For example, flags true, false, true give
      // the string hash times 29791, plus 962.
      result = 31 * result + (if (saveCardVisible) 1 else 0)
      result = 31 * result + (if (signUpVisible) 1 else 0)
      result = 31 * result + (if (errorVisible) 1 else 0)

      return result
    }

    override fun toString(): String =
        "Success(" +
            "manualEntryFormHtml=$manualEntryFormHtml, " +
            "saveCardVisible=$saveCardVisible, " +
            "signUpVisible=$signUpVisible, " +
            "errorVisible=$errorVisible" +
            ")"
  }

  object Error : CardInputViewState()
}
