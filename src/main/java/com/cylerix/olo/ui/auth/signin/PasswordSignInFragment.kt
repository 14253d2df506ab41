/*
 * Shows the password step of sign-in for an email that arrives as a navigation argument and is
 * displayed read-only. Password edits, focus changes and both button clicks are forwarded to the
 * view model together with that email. The login click also passes the navigator and toast
 * presenter, so the view model decides where to go and what to report. The fragment only renders
 * the validation view state it observes: while login is in progress, input and forgot-password are
 * disabled and a progress bar replaces the login button.
 */
package com.cylerix.olo.ui.auth.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPasswordSignInBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordSignInFragment : Fragment(R.layout.fragment_password_sign_in) {
    private val binding by viewBinding(FragmentPasswordSignInBinding::bind)

    private val viewModel: PasswordSignInViewModel by viewModel()

    private val args: PasswordSignInFragmentArgs by navArgs()

    /**
     * Built on first login click without synchronization, since only the main thread touches it;
     * requireContext throws if the fragment is detached by then.
     */
    private val toastMessagePresenter: MessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        ToastMessagePresenter(requireContext())
    }

    /**
     * Created lazily because the activity and nav controller are only available once the fragment
     * is attached; one instance serves both the login and forgot-password actions.
     */
    private val navigator by lazy {
        PasswordSignInNavigator(requireActivity(), findNavController())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_button)

        binding.emailTextView.text = args.email

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed and the binding
        // is never touched afterwards.
        viewModel.validationViewState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                with(binding) {
                    passwordInputLayout.safeSetError(viewState.passwordErrorRes)

                    passwordInputLayout.isEnabled = !viewState.loginInProgress
                    // Enablement comes straight from the view state rather than being derived here
                    // from loginInProgress.
                    loginButton.isEnabled = viewState.loginButtonEnabled
                    forgotPasswordButton.isEnabled = !viewState.loginInProgress

                    // INVISIBLE keeps the button's space in the layout while the progress bar is
                    // shown.
                    loginButton.visibility =
                        if (viewState.loginInProgress) View.INVISIBLE else View.VISIBLE
                    progressBar.visibility =
                        if (viewState.loginInProgress) View.VISIBLE else View.GONE
                }
            }
        )

        binding.loginButton.setOnClickListener {
            viewModel.onLoginButtonClicked(
                email = args.email,
                password = binding.passwordEditText.text.toString(),
                navigator = navigator,
                messagePresenter = toastMessagePresenter
            )
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the full current text, not the changed span.
                viewModel.onPasswordTextChanged(s.toString())
            }
        })
        // Fires on both gaining and losing focus, sending the current text along with the new
        // focus state.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onPasswordFieldFocusChanged(hasFocus, binding.passwordEditText.text.toString())
        }

        binding.forgotPasswordButton.setOnClickListener {
            viewModel.onForgotPasswordButtonClicked(args.email, navigator)
        }
    }
}
