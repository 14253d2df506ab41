/*
 * Shows the screen for the legacy emailed-link login. Its optional email and polling token come
 * from navigation arguments. Whenever the screen resumes with a polling token, it asks the view
 * model to try the login again. The user can also request new instructions for the given email or
 * open an installed mail app. The view model, the navigator and a dialog callback are handed to
 * each view model call, so the view model can navigate and show results.
 */
package com.cylerix.olo.ui.auth.legacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.olo.databinding.FragmentLegacyLoginBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.olo.ui.auth.AuthNavigator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding

class LegacyLoginFragment : Fragment(R.layout.fragment_legacy_login) {
    private val binding by viewBinding(FragmentLegacyLoginBinding::bind)
    private val args: LegacyLoginFragmentArgs by navArgs()
    /**
     * Created on first use with no synchronisation, so it must only be touched from the main
     * thread, as all the lifecycle callbacks here are.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LegacyLoginViewModel>() }

    /**
     * Builds a new presenter on the child fragment manager for each call, and puts the email into
     * the dialog message.
     */
    private val emailSentPresenter: (String) -> Unit = { email ->
        FragmentDialogMessagePresenter(childFragmentManager).showMessage(
            R.string.reset_password_dialog_title,
            getString(R.string.reset_password_dialog_message, email),
            R.string.dialog_dismiss
        )
    }

    /**
     * Bound to the view lifecycle, so it is created again for each new view and must not be used
     * before onViewCreated or after the view is destroyed.
     */
    private val navigator: AuthNavigator by lazyViewLifecycle {
        AuthNavigator(
            requireActivity(),
            findNavController()
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so coming back from the mail app retries the
        // login with the same token.
        args.pollingToken?.let { viewModel.attemptLogin(it, navigator) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_button)

        // When no email was passed, the subtitle keeps its layout text and the resend button gets
        // no click listener.
        args.email?.let { email ->
            with(binding.subtitleTextView) {
                text = getString(R.string.sign_in_legacy_description, email)
            }
            binding.resendLoginLinkButton.setOnClickListener {
                viewModel.onResendInstructionsClickListener(
                    email,
                    emailSentPresenter,
                    navigator
                )
            }
        }

        binding.openEmailAppButton.setOnClickListener {
            // ACTION_MAIN with the APP_EMAIL category opens the launcher screen of a mail app.
            // NEW_TASK starts it in its own task instead of on top of this one.
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addCategory(Intent.CATEGORY_APP_EMAIL)
            }
            try {
                navigator.activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No email app is installed; there is nothing to open.
            }
        }
    }
}
