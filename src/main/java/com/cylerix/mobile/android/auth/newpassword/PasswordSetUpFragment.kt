package com.cylerix.mobile.android.auth.newpassword

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentPasswordSetupBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets a legacy account (one without a password) create its password. Reached from the discovery
 * screen's password prompt (destination passwordSetUpFragment); goes back once the password is set.
 */
class PasswordSetUpFragment : Fragment(R.layout.fragment_password_setup) {

    private val binding by viewBinding(FragmentPasswordSetupBinding::bind)

    private val viewModel by viewModel<PasswordSetUpViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setupWithNavController(findNavController())
            toolbar.setNavigationIcon(R.drawable.ic_back_button)

            // Observing with viewLifecycleOwner drops these observers with the view.
            viewModel.email.observe(viewLifecycleOwner) {
                emailTextView.text = it
            }

            viewModel.validationViewState.observe(viewLifecycleOwner) {
                passwordInputLayout.safeSetError(it.passwordErrorRes)
                passwordInputLayout.isEnabled = !it.resetPasswordProgress
                updatePasswordButton.isEnabled = it.resetButtonEnabled
                // isInvisible keeps the button's space while the progress bar shows.
                updatePasswordButton.isInvisible = it.resetPasswordProgress
                progressBar.isGone = !it.resetPasswordProgress
            }

            passwordEditText.addTextChangedListener(afterTextChanged = { password ->
                viewModel.onPasswordTextChanged(password.toString())
            })

            passwordEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onPasswordFocusChanged(hasFocus, passwordEditText.text.toString())
            }

            updatePasswordButton.setOnClickListener {
                // Reads the field text at click time.
                viewModel.onUpdatePasswordButtonClicked(
                    passwordEditText.text.toString(),
                    findNavController()
                )
            }
        }
    }
}
