/*
 * Shows the password step of sign-up for an email that arrives through navigation arguments, and
 * passes the typed password to PasswordSignUpViewModel. The view model gets the password on every
 * text change, on focus change and on the continue click. The fragment only renders what
 * validationViewState emits: error text, enabled states and progress.
 */
package com.cylerix.olo.ui.auth.signup

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPasswordSignUpBinding
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.AuthNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordSignUpFragment : Fragment(R.layout.fragment_password_sign_up) {

    private val args: PasswordSignUpFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentPasswordSignUpBinding::bind)

    private val viewModel by viewModel<PasswordSignUpViewModel>()

    /**
     * Lazy, so requireActivity and findNavController run only on first read, inside the click
     * handler once the fragment is attached; read earlier, requireActivity would throw.
     */
    private val navigator by lazy { AuthNavigator(requireActivity(), findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_back_button)
        }

        // Observed with viewLifecycleOwner so emissions stop once the view is destroyed and never
        // touch a released binding; while loginInProgress is true the field is disabled and the
        // button gives way to the progress bar.
        viewModel.validationViewState.observe(viewLifecycleOwner) { viewState ->
            binding.passwordInputLayout.safeSetError(viewState.passwordErrorRes)
            binding.passwordInputLayout.isEnabled = !viewState.loginInProgress
            binding.continueButton.isEnabled = viewState.loginButtonEnabled
            // Invisible rather than gone keeps the button's layout space, so the screen does not
            // shift while the progress bar shows.
            binding.continueButton.isInvisible = viewState.loginInProgress
            binding.progressBar.isVisible = viewState.loginInProgress
        }

        binding.continueButton.setOnClickListener {
            viewModel.onCreateAccountButtonClickListener(
                email = args.email,
                password = binding.passwordEditText.text.toString(),
                navigator = navigator
            )
        }

        binding.passwordEditText.addTextChangedListener(
            afterTextChanged = { password ->
                viewModel.updateSignUpEnabled(password.toString())
            }
        )

        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onPasswordEditTextFocusChange(
                password = binding.passwordEditText.text.toString(),
                passwordLostFocus = !hasFocus
            )
        }
    }
}
