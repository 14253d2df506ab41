/*
 * Builds a checkout screen that collects a guest's contact details and optionally signs them up
 * for an account. Two view models are resolved from the current navigation graph's scope.
 * Focus-loss events on each field trigger per-field validation calls. Continue forwards the whole
 * form to the view model, together with a navigator and a toast presenter. The view model's
 * viewState is rendered by renderView, which locks the form, shows progress, shows errors and
 * validated highlights, and shows or hides the sign-up pieces. Back presses and the toolbar's
 * navigation icon both pop to the bag destination.
 */
package com.cylerix.android.olo.features.checkout.customer

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.safeSetError
import com.cylerix.android.extensions.setViewAndChildrenEnabled
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentCheckoutGuestCustomerBinding
import com.cylerix.android.olo.features.auth.AuthViewModel
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.java.KoinJavaComponent

class GuestCustomerCheckoutFragment : Fragment(R.layout.fragment_checkout_guest_customer) {

    val binding by viewBinding(FragmentCheckoutGuestCustomerBinding::bind)

    // view models are scoped to the current navigation graph
    val viewModel: GuestCustomerCheckoutViewModel by lazy {
        // The owner is the back stack entry of the graph's id, so fragments in the same graph
        // share this instance. First access must happen while the fragment is attached to a
        // NavHost.
        val navController = findNavController()
        val nestedGraphId = navController.graph.id
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(nestedGraphId)) },
            clazz = GuestCustomerCheckoutViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    /**
     * Resolved the same way as viewModel, from the same graph scope.
     */
    private val authViewModel: AuthViewModel by lazy {
        val navController = findNavController()
        val nestedGraphId = navController.graph.id
        KoinJavaComponent.getKoin().getViewModel(
            owner = { ViewModelOwner.from(navController.getViewModelStoreOwner(nestedGraphId)) },
            clazz = AuthViewModel::class,
            qualifier = null,
            parameters = null
        )
    }

    /**
     * Built on first use from the fragment's lifecycleScope, activity, nav controller and a dialog
     * presenter on the child fragment manager. Its navController is the one that the back and
     * toolbar handlers pop.
     */
    private val navigator by lazyViewLifecycle {
        GuestCustomerCheckoutNavigator(
            lifecycleScope,
            requireActivity(),
            navController = findNavController(),
            dialogMessagePresenter = FragmentDialogMessagePresenter(childFragmentManager)
        )
    }

    private val messagePresenter by lazyViewLifecycle {
        ToastMessagePresenter(requireContext())
    }

    /**
     * Kept so the formatter can be removed when the country changes; otherwise several formatters
     * would each rewrite the same text.
     */
    var phoneTextChangedListener: TextWatcher? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards results to the Facebook callback manager held on AuthViewModel's companion.
        AuthViewModel.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view lifecycle. Popping to the bag with inclusive=false
        // leaves the bag on top and skips any screens in between.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigator.navController.popBackStack(R.id.bag, false)
        }

        // Sign-up starts selected every time the view is created, including when it is recreated
        // from the back stack.
        viewModel.onCreateAnAccountChecked(true)

        // toolbar
        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationOnClickListener { navigator.navController.popBackStack(R.id.bag, false) }
        }

        // Must be called before renderView calls showProgress or hideProgress on this button.
        viewLifecycleOwner.bindProgressButton(binding.continueButton)

        // The formatter takes the selected country's region code, so typed digits are grouped by
        // that country's rules.
        binding.countryDropdownView.selectedCountryNameCode.also {
            phoneTextChangedListener = PhoneNumberFormattingTextWatcher(it)
            binding.phoneNumberEditText.addTextChangedListener(phoneTextChangedListener)
        }

        binding.cylerixAccountTerms.movementMethod = LinkMovementMethod.getInstance()

        // listeners
        with(binding) {

            // Fields are validated only when they lose focus; first and last names just need to be
            // non-blank.
            firstNameEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.showFirstNameAsValidated(
                        firstNameEditText.text.toString().isNotBlank()
                    )
                }
            }
            lastNameEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.showLastNameAsValidated(
                        lastNameEditText.text.toString().isNotBlank()
                    )
                }
            }
            // The email check uses the validator that the view model exposes.
            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.showEmailAsValidated(
                        viewModel.emailValidator.isValid(emailEditText.text.toString())
                    )
                }
            }
            // Swaps the formatter so the region rules follow the newly selected country.
            countryDropdownView.setOnCountryChangeListener {
                phoneNumberEditText.removeTextChangedListener(phoneTextChangedListener)
                countryDropdownView.selectedCountryNameCode.also {
                    phoneTextChangedListener = PhoneNumberFormattingTextWatcher(it)
                    phoneNumberEditText.addTextChangedListener(phoneTextChangedListener)
                }
            }
            // The number is validated as "+", then the calling code, then the typed text. For
            // example, code "44" and text "7911 123456" give "+447911 123456", with the formatting
            // space still in it.
            phoneNumberEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.showPhoneNumberAsValidated(
                        viewModel.phoneNumberValidator.isValid(
                            "+" + countryDropdownView.selectedCountryCode + phoneNumberEditText.text.toString(),
                            countryDropdownView.selectedCountryNameCode
                        )
                    )
                }
            }
            createAccountCheckBox.setOnCheckedChangeListener { _, checked ->
                viewModel.onCreateAnAccountChecked(checked)
            }
            // Session observation is started before opening the sign-in options.
            alreadyHaveAccountButton.setOnClickListener {
                viewModel.observeSessionChange(navigator)
                navigator.navController.navigate(R.id.goToSignInOptionSelection, Bundle(), null)
            }
            // Raw field text is sent unchanged; the view model makes the validation and navigation
            // decisions. The checkbox state is passed by position.
            continueButton.setOnClickListener {
                viewModel.onContinueButtonClicked(
                    firstName = firstNameEditText.text.toString(),
                    lastName = lastNameEditText.text.toString(),
                    email = emailEditText.text.toString(),
                    phoneCountryCode = countryDropdownView.selectedCountryCode,
                    phoneNumber = phoneNumberEditText.text.toString(),
                    regionCode = countryDropdownView.selectedCountryNameCode,
                    createAccountCheckBox.isChecked,
                    password = passwordEditText.text.toString(),
                    navigator = navigator,
                    messagePresenter = messagePresenter
                )
            }
        }

        // Equal states are skipped, so error and visibility updates run only when something
        // changed.
        viewModel.viewState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, ::renderView)
    }

    private fun renderView(state: ViewState) {
        with(binding) {
            // While the state is non-interactive, the whole form is disabled and the button shows
            // a spinner instead of its label.
            scrollView.setViewAndChildrenEnabled(state.viewInteractive)

            if (!state.viewInteractive) {
                continueButton.showProgress()
            } else {
                continueButton.hideProgress(R.string.olo_continue)
            }
            firstNameInputLayout.safeSetError(state.firstNameErrorRes)
            // isHovered serves as the "validated" highlight on each input layout.
            firstNameInputLayout.isHovered = state.firstNameValidated
            lastNameInputLayout.safeSetError(state.lastNameErrorRes)
            lastNameInputLayout.isHovered = state.lastNameValidated
            emailInputLayout.safeSetError(state.emailErrorRes)
            emailInputLayout.isHovered = state.emailValidated
            phoneNumberInputLayout.safeSetError(state.phoneNumberErrorRes)
            phoneNumberInputLayout.isHovered = state.phoneNumberValidated

            passwordInputLayout.safeSetError(state.passwordErrorRes)
            passwordInputLayout.isHovered = state.passwordValidated

            // The checkbox mirrors signUpLayoutVisible and is hidden entirely when guest checkout
            // is not allowed.
            createAccountCheckBox.isChecked = state.signUpLayoutVisible
            createAccountCheckBox.isVisible = state.allowGuestCheckout

            // Shown when sign-up is hidden or guest checkout is disallowed. With signUp=true and
            // allowGuest=true, the result is false || false, so it is hidden. With signUp=true and
            // allowGuest=false, it is shown.
            accountBenefitsView.root.isVisible = state.signUpLayoutVisible
                .not()
                .or(state.allowGuestCheckout.not())

            // The terms and the password field appear only with sign-up.
            cylerixAccountTerms.isVisible = state.signUpLayoutVisible
            passwordInputLayout.isVisible = state.signUpLayoutVisible

            continueButton.isEnabled = state.continueButtonEnabled
        }
    }
}
