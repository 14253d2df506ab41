/*
 * Shows the welcome screen with its sign-in choices: email opens AuthActivity, and Facebook starts
 * an SDK login whose result comes back through onActivityResult to the view model's callback
 * manager. On creation the fragment starts observing session changes, which drive the
 * WelcomeNavigator, and runs session migration in the view model's scope. A debug label shows the
 * current environment and opens engineering options, but it is visible only when engineering
 * options are enabled.
 */
package com.cylerix.mobile.android.auth.welcome

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.facebook.login.LoginManager
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.LoginClickedEvent
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentWelcomeBinding
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.olo.ui.auth.AuthActivity
import com.cylerix.olo.ui.auth.facebook.FacebookLoginCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment : Fragment(R.layout.fragment_welcome) {
    private val binding by viewBinding(FragmentWelcomeBinding::bind)
    private val viewModel: WelcomeViewModel by viewModel()
    private val environmentConfig: EnvironmentConfig by inject()
    /**
     * Built on first use in onCreate, after the fragment is attached, so requireActivity and
     * findNavController can resolve.
     */
    private val navigator: WelcomeNavigator by lazy { WelcomeNavigator(lifecycleScope, requireActivity(), findNavController()) }

    /**
     * Uses childFragmentManager, so error dialogs raised by the Facebook login callback belong to
     * this fragment. It is lazy without locking because it is only read from click handling on the
     * main thread.
     */
    private val errorMessagePresenter: DialogMessagePresenter by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDialogMessagePresenter(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched in the fragment's lifecycleScope, so collection ends when this fragment is
        // destroyed.
        viewModel.observeSessionChange(navigator).launchIn(lifecycleScope)
        // Runs in viewModelScope rather than lifecycleScope, so it carries on across configuration
        // changes until the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.migrateUserSessionIfNeeded() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forwarding, the Facebook SDK never delivers the login result to the
        // callback registered in the Facebook button handler.
        viewModel.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.continueWithEmailButton.setOnClickListener {
            viewModel.analyticsTracker.trackEvent(LoginClickedEvent("email"))
            // A session created in AuthActivity reaches this screen through the session observer
            // started in onCreate.
            navigator.activity.startActivity(Intent(navigator.activity, AuthActivity::class.java))
        }
        binding.continueWithFacebookButton.setOnClickListener {
            viewModel.analyticsTracker.trackEvent(LoginClickedEvent("facebook"))
            LoginManager.getInstance()
                    .registerCallback(
                            viewModel.facebookCallbackManager,
                            FacebookLoginCallback(
                                    viewModel.loginUseCaseFactory,
                                    errorMessagePresenter,
                                    viewModel.viewModelScope,
                                    viewModel.dispatcherProvider,
                            )
                    )
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        // The label and its click target stay hidden unless engineering options are enabled, so
        // the engineering options screen cannot be reached from here otherwise.
        binding.debugOptionsView.isVisible = environmentConfig.engineeringOptionsEnabled
        binding.debugOptionsView.text = "Environment: ${environmentConfig.currentEnvironment}"
        binding.debugOptionsView.setOnClickListener {
            findNavController().navigate(R.id.goToEngineeringOptions, Bundle(), null)
        }
    }
}
