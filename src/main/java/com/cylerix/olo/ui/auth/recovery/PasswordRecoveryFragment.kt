/*
 * Drives the password-recovery screen from navigation arguments: the email fills the subtitle and
 * enables resending, while the polling token triggers a login attempt. The toolbar handles back
 * navigation. The view model receives the navigator, and for resends also the email and a
 * dialog-showing lambda, so any navigation or message is routed back through this fragment.
 */
package com.cylerix.olo.ui.auth.recovery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentPasswordRecoveryBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRecoveryFragment : Fragment(R.layout.fragment_password_recovery) {

    private val binding by viewBinding(FragmentPasswordRecoveryBinding::bind)
    private val args by navArgs<PasswordRecoveryFragmentArgs>()

    private val viewModel: PasswordRecoveryViewModel by viewModel()

    /**
     * Built lazily because requireActivity and findNavController only succeed once the fragment is
     * attached and has a view, which is true at resume and at click time.
     */
    private val navigator: PasswordRecoveryNavigator by lazy {
        PasswordRecoveryNavigator(requireActivity(), findNavController())
    }

    /**
     * Shows a dismissable dialog naming the address; using the child fragment manager ties the
     * dialog to this fragment's lifecycle.
     */
    private val emailSentPresenter: (String) -> Unit = { email ->
        FragmentDialogMessagePresenter(childFragmentManager).showMessage(
            R.string.reset_password_dialog_title,
            getString(R.string.reset_password_dialog_message, email),
            R.string.dialog_dismiss
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen, such as coming back from the email
        // app, repeats the login attempt with the same token.
        args.pollingToken?.let {
            viewModel.attemptLogin(it, navigator)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setupWithNavController(findNavController())
            toolbar.setNavigationIcon(R.drawable.ic_back_button)
        }

        // Without an email, the subtitle keeps its layout text and the resend button gets no click
        // listener.
        args.email?.let { email ->
            with(binding) {
                subtitleTextView.text = getString(R.string.sign_in_password_link_sent_to, email)

                resendLoginLinkButton.setOnClickListener {
                    viewModel.onResendInstructionsClickListener(email, emailSentPresenter, navigator)
                }
            }
        }
        binding.openEmailAppButton.setOnClickListener {
            // Launch the user's default e-mail client
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            // startActivity throws ActivityNotFoundException when no app matches the email
            // category; catching it turns the tap into a no-op instead of a crash.
            try {
                navigator.activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No e-mail client is installed; nothing to open.
            }
        }
    }
}
