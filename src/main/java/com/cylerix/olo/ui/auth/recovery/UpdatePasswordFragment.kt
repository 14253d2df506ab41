/*
 * Lets the user enter a new password for the account whose email the view model supplies, then
 * submit it. The fragment observes the view model's email and validation state and copies them
 * onto the form. The text watcher and focus listener check the password with the view model's
 * validator and write the results back into its mutable validation state. The button passes the
 * typed text and a navigator to the view model. The error, field enabling, button enabling and
 * progress bar are all driven by that single state object.
 */
package com.cylerix.olo.ui.auth.recovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPasswordUpdateBinding
import com.cylerix.android.extensions.safeSetError
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.recovery.model.UpdatePasswordCredentialsState
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordFragment : Fragment(R.layout.fragment_password_update) {

    private val binding by viewBinding(FragmentPasswordUpdateBinding::bind)
    val viewModel by viewModel<UpdatePasswordViewModel>()
    /**
     * Lazy because requireActivity and findNavController need the fragment attached and hosted by
     * a navigation graph; its first use is inside the click listener.
     */
    private val navigator by lazy {
        PasswordRecoveryNavigator(requireActivity(), findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            toolbar.setupWithNavController(findNavController())
            toolbar.setNavigationIcon(R.drawable.ic_cancel)

            viewModel.email.observe(viewLifecycleOwner) {
                emailTextView.text = it
            }

            // During a reset the field is disabled and the button is made invisible, keeping its
            // space, while the progress bar is shown. Otherwise the progress bar is gone from the
            // layout.
            viewModel.validationViewState.observe(viewLifecycleOwner) {
                passwordInputLayout.safeSetError(it.passwordErrorRes)
                passwordInputLayout.isEnabled = !it.resetPasswordProgress
                updatePasswordButton.isEnabled = it.resetButtonEnabled
                updatePasswordButton.isInvisible = it.resetPasswordProgress
                progressBar.isGone = !it.resetPasswordProgress
            }

            passwordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit stores the draft and recomputes only the button's enabled flag. Any
                // shown error stays until the focus listener clears it. If the state has no value
                // yet, the safe call writes null and nothing changes.
                override fun afterTextChanged(s: Editable?) {
                    val password = s.toString()

                    val draftUpdatePasswordCredentialsState = UpdatePasswordCredentialsState(
                        password = password
                    )

                    viewModel.draftResetPasswordCredentialsState =
                        draftUpdatePasswordCredentialsState

                    val isValid = viewModel.passwordValidator.isValid(
                        draftUpdatePasswordCredentialsState.password
                    )

                    viewModel._validationViewState.value =
                        viewModel._validationViewState.value?.copy(resetButtonEnabled = isValid)
                }
            })

            binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
                with(binding) {
                    val password = passwordEditText.text.toString()

                    val isValid = viewModel.passwordValidator.isValid(password)

                    // Gaining focus, or leaving the field with text the validator accepts, clears
                    // the error. Only a valid exit also sets passwordValidated. Leaving with
                    // rejected text asks the view model to show its error instead.
                    if (hasFocus || isValid) {
                        viewModel._validationViewState.value =
                            viewModel._validationViewState.value?.copy(
                                passwordErrorRes = null
                            )
                        if (!hasFocus) {
                            viewModel._validationViewState.value =
                                viewModel._validationViewState.value?.copy(passwordValidated = true)
                        }
                    } else {
                        viewModel.showInvalidPasswordError()
                    }
                }
            }

            // Sends the field's current text, not the draft stored by the text watcher.
            binding.updatePasswordButton.setOnClickListener {
                val password = binding.passwordEditText.text.toString()

                viewModel.onUpdatePasswordButtonClicked(
                    password,
                    navigator
                )
            }
        }
    }
}
