/*
 * Bottom-sheet dialog offering email or Facebook sign-in. Picking an item tracks an analytics
 * event, then either starts AuthActivity or registers a Facebook callback and launches Facebook
 * login from the fragment beneath this sheet. The sheet then dismisses itself. Its dependencies
 * come from an AuthViewModel owned by the navigation graph, so async login work runs in that view
 * model's scope rather than the dialog's.
 */
package com.cylerix.android.olo.features.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentAuthSignInOptionsBinding
import com.cylerix.consumer.domain.LoginClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.olo.ui.auth.AuthActivity
import com.cylerix.olo.ui.auth.AuthNavigator
import com.cylerix.olo.ui.auth.facebook.FacebookLoginCallback
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent

class SignInOptionsDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentAuthSignInOptionsBinding::bind)

    // Shared with the other screens of the current navigation graph
    private val authViewModel: AuthViewModel by lazy {
        // Resolving on first access needs the fragment to sit in a NavHost. The view model then
        // lives as long as the graph's back-stack entry, not as long as this dialog.
        val navController = findNavController()
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(navController.graph.id)) },
            clazz = AuthViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    private val navigator: AuthNavigator by lazyViewLifecycle {
        AuthNavigator(requireActivity(), findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_auth_sign_in_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signInOptionsView.setNavigationItemSelectedListener {
            val authVM = authViewModel
            // Takes the second-to-last fragment, expecting this dialog to be last and its opener
            // just below. For example, with [Host, Dialog], size 2 gives index 0, which is Host.
            // This needs at least two fragments.
            val parentFragment = parentFragmentManager.fragments[parentFragmentManager.fragments.size - 2]
            val navigator = navigator
            when (it.itemId) {
                R.id.email -> {
                    authVM.analyticsTracker.trackEvent(LoginClickedEvent("email"))
                    navigator.activity.startActivity(Intent(navigator.activity, AuthActivity::class.java))
                }
                R.id.facebook -> {
                    authVM.analyticsTracker.trackEvent(LoginClickedEvent("facebook"))
                    // The callback uses the view model's scope and the parent fragment's child
                    // manager for errors, because both outlive this dialog, which is dismissed
                    // right after.
                    authVM.facebookLoginManager.registerCallback(
                        AuthViewModel.facebookCallbackManager,
                        FacebookLoginCallback(
                            loginUseCaseFactory = authVM.loginUseCaseFactory,
                            errorMessagePresenter = FragmentDialogMessagePresenter(fragmentManager = parentFragment.childFragmentManager),
                            viewModelScope = authVM.viewModelScope,
                            dispatcherProvider = authVM.dispatcherProvider
                        )
                    )
                    // Login is launched from the parent fragment, so the result is delivered there
                    // and not to this dismissed dialog.
                    authVM.facebookLoginManager.logInWithReadPermissions(
                        parentFragment,
                        listOf("public_profile", "email")
                    )
                }
            }

            // dismissAllowingStateLoss avoids an exception if state was already saved, for example
            // after startActivity paused the host.
            dismissAllowingStateLoss()

            // Returning true marks the item as handled. An unknown item id still dismisses the
            // sheet.
            true
        }
    }
}
