/*
 * Updates how the four guest checkout fields show validation when one gains or loses focus, with
 * branch choosing the field. A field shows as validated while it is focused. Once focus leaves, a
 * name or phone field stays validated only if its text is non-blank, and email only if the
 * validator accepts it.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.databinding.FragmentCheckoutGuestCustomerBinding
import com.cylerix.android.olo.features.checkout.customer.GuestCustomerCheckoutFragment

class GuestCustomerFocusChangeHandler(
  private val branch: Int,
  private val binding: FragmentCheckoutGuestCustomerBinding,
  private val fragment: GuestCustomerCheckoutFragment,
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    when (branch) {
      // isNotBlank treats whitespace as empty, so a first name of "  " shows as not validated once
      // focus leaves.
      0 -> fragment.viewModel.showFirstNameAsValidated(
          hasFocus || binding.firstNameEditText.text.toString().isNotBlank())
      1 -> fragment.viewModel.showLastNameAsValidated(
          hasFocus || binding.lastNameEditText.text.toString().isNotBlank())
      2 -> fragment.viewModel.showEmailAsValidated(
          hasFocus || fragment.viewModel.emailValidator.isValid(binding.emailEditText.text.toString()))
      3 -> fragment.viewModel.showPhoneNumberAsValidated(
          hasFocus || binding.phoneNumberEditText.text.toString().isNotBlank())
      else -> throw NullPointerException()
    }
  }
}
