/*
 * Reacts to focus changes on the four contact fields of the checkout form, using the constructor
 * id to pick the field and telling the fragment's view model whether to show that field as
 * validated.
 */
package unnamed

import android.view.View
import com.cylerix.android.olo.databinding.FragmentCheckoutContactDetailsBinding
import com.cylerix.android.olo.features.checkout.contact.CheckoutContactDetailsFragment

class CheckoutContactDetailsFocusListener(
    private val id: Int,
    private val binding: FragmentCheckoutContactDetailsBinding,
    private val fragment: CheckoutContactDetailsFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, focused:Boolean) {
        // A field shows as validated while it has focus. Once focus leaves, first name, last name
        // and phone need non-blank text, and email must pass the view model's validator. Any id
        // outside 0 to 3 throws.
        when (id) {
            0 -> fragment.viewModel.showFirstNameAsValidated(focused || binding.firstNameEditText.text.toString().isNotBlank())
            1 -> fragment.viewModel.showLastNameAsValidated(focused || binding.lastNameEditText.text.toString().isNotBlank())
            2 -> fragment.viewModel.showEmailAsValidated(focused || fragment.viewModel.emailValidator.isValid(binding.emailEditText.text.toString()))
            3 -> fragment.viewModel.showPhoneNumberAsValidated(focused || binding.phoneNumberEditText.text.toString().isNotBlank())
            else -> throw KotlinNullPointerException()
        }
    }
}
