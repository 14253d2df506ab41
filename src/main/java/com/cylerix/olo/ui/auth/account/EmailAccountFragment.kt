/*
 * Drives an email entry screen. The fragment writes the view model's mutable validation state
 * itself, and a single observer renders that state onto the input, button and progress bar. Typing
 * only toggles whether continue is enabled. Losing focus decides whether the invalid-email error
 * shows. Continue hands the typed email and the navigator to the view model.
 */
package com.cylerix.olo.ui.auth.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentEmailAccountBinding
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.account.navigator.EmailAccountNavigator
import com.cylerix.olo.ui.auth.account.navigator.EmailAccountNavigatorImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailAccountFragment : Fragment(R.layout.fragment_email_account) {

    private val viewModel by viewModel<EmailAccountViewModel>()
    private val binding by viewBinding(FragmentEmailAccountBinding::bind)
    /**
     * Built lazily on first use, such as a click, after the fragment is attached, so
     * requireActivity and findNavController can resolve.
     */
    private val navigator: EmailAccountNavigator by lazy {
        EmailAccountNavigatorImpl(requireActivity(), findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setupWithNavController(navController = findNavController())
            toolbar.setNavigationIcon(R.drawable.ic_back_button)

            viewModel.validationViewState.observe(viewLifecycleOwner, Observer { state ->
                emailInputLayout.safeSetError(state.emailErrorRes)
                emailInputLayout.isEnabled = !state.accountCheckInProgress
                loginButton.isEnabled = state.continueButtonEnabled
                // INVISIBLE keeps the button's layout space while the progress bar takes its place
                // during the account check.
                loginButton.visibility = if (state.accountCheckInProgress) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                progressBar.visibility = if (state.accountCheckInProgress) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })

            loginButton.setOnClickListener {
                // The navigator goes along with the email, so the view model can move on once its
                // check finishes.
                viewModel.onContinueButtonClicked(emailEditText.text.toString(), navigator)
            }

            emailEditText.addTextChangedListener(object : TextWatcher {

                // Only the continue flag changes here, so any error already shown stays until
                // focus changes.
                override fun afterTextChanged(editable: Editable?) {
                    val newEmail = editable.toString()
                    val valid = viewModel.emailValidator.isValid(newEmail)
                    viewModel._validationViewState.value =
                        viewModel.validationViewState.value?.copy(continueButtonEnabled = valid)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No-op
                }
            })

            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                val email = emailEditText.text.toString()
                // Show the error only once the field loses focus with an invalid email
                if (!hasFocus && !viewModel.emailValidator.isValid(email)) {
                    // This positional copy sets the error resource and passes false as the state's
                    // second property.
                    viewModel._validationViewState.value =
                        viewModel.validationViewState.value?.copy(R.string.error_invalid_email, false)
                } else {
                    // A valid email, or the field gaining focus, clears the error. Focus returning
                    // therefore hides the message while the user edits.
                    viewModel._validationViewState.value =
                        viewModel.validationViewState.value?.copy(emailErrorRes = null)
                    if (!hasFocus) {
                        viewModel._validationViewState.value =
                            viewModel.validationViewState.value?.let { it.copy(it.emailErrorRes, true) }
                    }
                }
            }

            toolbar.setNavigationOnClickListener {
                // The back arrow goes through the same navigator as the view model's navigation.
                navigator.navigateBack()
            }
        }
    }
}
