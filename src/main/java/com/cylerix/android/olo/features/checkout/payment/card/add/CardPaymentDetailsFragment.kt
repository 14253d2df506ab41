/*
 * Shows a card entry form in a WebView and passes the token that the form's JavaScript sends back
 * to a view model shared with the parent payment fragment. The view model's card input state
 * drives the screen: Error shows the connection error view, and Success loads the form HTML and
 * sets whether the sign-up link is visible. When the page finishes loading, the fragment reads the
 * same Success state to set up the form's cardholder name field and guest mode. The refresh button
 * asks the view model to load the form again.
 */
package com.cylerix.android.olo.features.checkout.payment.card.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.fullstory.FS
import com.cylerix.android.olo.databinding.FragmentCardPaymentDetailsBinding
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsFragment
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsNavigatorImpl
import com.cylerix.android.olo.features.checkout.payment.card.CardPaymentDetailsViewModel
import com.cylerix.android.olo.features.checkout.payment.card.add.model.CardInputViewState
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.ToastMessagePresenter
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import com.cylerix.android.extensions.findRootNavigationController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.requireParentFragmentOf
import com.cylerix.android.extensions.viewBinding

class CardPaymentDetailsFragment :
    Fragment(R.layout.fragment_card_payment_details) {

    val binding by viewBinding(FragmentCardPaymentDetailsBinding::bind)

    // The view model is shared with the parent PaymentDetailsFragment
    private val viewModel: CardPaymentDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireParentFragmentOf(PaymentDetailsFragment::class.java)
            .getViewModel<CardPaymentDetailsViewModel>()
    }

    private val moshi: Moshi by inject()

    private val navigator by lazyViewLifecycle {
        PaymentDetailsNavigatorImpl(null, findNavController(), findRootNavigationController())
    }

    private val messagePresenter by lazyViewLifecycle { ToastMessagePresenter(requireContext()) }

    /**
     * The WebView is looked up through view, so this must first be read once the view exists,
     * which happens at the addJavascriptInterface call in onViewCreated. If the lookup found
     * nothing, every later evaluateJavascript call would be skipped by the safe call.
     */
    private val jsInterface by lazyViewLifecycle {
        VtsCardInputFormJsInterface(
            moshi = moshi,
            webView = view?.findViewById(R.id.webView),
            onTokenReceived = { token ->
                // A payload that could not be read gives no card, and nothing is set.
                token?.let { viewModel.onTokenReceived(navigator, it) }
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the FullStory "fs-mask" class so the card form's contents are masked in session
        // recordings.
        FS.addClass(binding.webView, "fs-mask")
        with(binding.webView.settings) {
            // The form's own script and the evaluateJavascript calls in onPageFinished both need
            // JavaScript to be enabled.
            javaScriptEnabled = true
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.w(consoleMessage.message())
                // Page console messages are logged as warnings, and the default handling still
                // runs through super.
                return super.onConsoleMessage(consoleMessage)
            }
        }
        binding.webView.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)

                (viewModel.cardInputViewState.value as? CardInputViewState.Success)?.let {
                    // Hide the cardholder name field and switch guest mode to match the sign-up visibility
                    jsInterface.webView?.evaluateJavascript("javascript:toggleCardholderName();", null)

                    if (it.signUpVisible) {
                        jsInterface.webView?.evaluateJavascript("javascript:enableGuestMode();", null)
                    } else {
                        jsInterface.webView?.evaluateJavascript("javascript:disableGuestMode();", null)
                    }
                }
            }
        })
        // The page's script reaches jsInterface through the global name "androidJSHandler". It is
        // registered before the observer below can load the first page.
        binding.webView.addJavascriptInterface(jsInterface, "androidJSHandler")

        with(binding.createAccountText) {
            // Without LinkMovementMethod, the ClickableSpan added below would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            val fullString = getString(R.string.credit_card_create_account_title)
            val clickHere = getString(R.string.credit_card_create_account_click_here)

            // Makes the clickHere substring inside fullString clickable, and a tap on it starts
            // sign-up through the navigator.
            text = Spanny(fullString)
                .findAndSpan(clickHere) { object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.goToSignUp(navigator)
                    }
                } }
        }

        // Any state other than Error or Success leaves the views as they are.
        viewModel.cardInputViewState.observe(viewLifecycleOwner) { state ->
            when {
                state == CardInputViewState.Error ->
                    binding.contentErrorViewFlipper.showConnectionErrorView()
                state is CardInputViewState.Success -> {
                    binding.contentErrorViewFlipper.showContentView()
                    // Every Success value reloads the HTML. Each reload fires onPageFinished
                    // again, which reapplies the cardholder and guest-mode scripts.
                    binding.webView.loadDataWithBaseURL("", state.manualEntryFormHtml, "text/html", "UTF-8", "")
                    binding.createAccountText.isVisible = state.signUpVisible
                }
            }
        }

        binding.contentErrorViewFlipper.onRefreshButtonClick {
            // The result comes back through the cardInputViewState observer above.
            viewModel.loadInputForm()
        }
    }
}
