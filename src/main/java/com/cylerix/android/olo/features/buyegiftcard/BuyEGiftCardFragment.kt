/*
 * Shows a web page for buying an e-gift card inside a WebView and returns to the previous screen
 * once the page opens the return URL. The navigation arguments supply the org and merchant IDs to
 * the view model, which emits a Loading state holding the URL, host and return URL. The observer
 * loads that URL and passes the host, return URL and a navigate-up callback to the shared web
 * client. A load error from the client, or a retry click, moves the state between ConnectionError
 * and a new Loading.
 */
package com.cylerix.android.olo.features.buyegiftcard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fullstory.instrumentation.InstrumentInjector
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentBuyEgiftCardBinding
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.olo.features.buyegiftcard.navigator.BuyEGiftCardNavigator
import com.cylerix.android.olo.features.buyegiftcard.navigator.BuyEGiftCardNavigatorImpl
import com.cylerix.mobile.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BuyEGiftCardFragment : Fragment(R.layout.fragment_buy_egift_card) {

    private val navArgs: BuyEGiftCardFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentBuyEgiftCardBinding::bind)

    /**
     * The IDs are passed by position, so this order must match the component1/component2 order in
     * the Koin module.
     */
    private val viewModel: BuyEGiftCardViewModel by viewModel {
        parametersOf(navArgs.orgId, navArgs.merchantId)
    }

    /**
     * Built lazily against the view lifecycle, because findNavController needs the fragment to be
     * attached to a view.
     */
    private val navigator: BuyEGiftCardNavigator by lazyViewLifecycle {
        BuyEGiftCardNavigatorImpl(findNavController())
    }

    /**
     * Created once per fragment instance, so it outlives recreated views; each Loading state
     * writes new values into its properties.
     */
    private val webViewClient = OloWebViewClient()

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            // Compatibility mode lets the page load some plain-HTTP content, and
            // LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            setSupportZoom(true)
        }
        binding.webView.webChromeClient = WebChromeClient()
        // The client is registered through the instrumentation injector instead of by calling
        // setWebViewClient directly.
        InstrumentInjector.setWebViewClient(binding.webView, webViewClient)

        // A retry calls startLoading, which emits a new Loading state, and the observer then
        // reloads the page.
        binding.contentErrorViewFlipper.onRefreshButtonClick {
            viewModel.startLoading()
        }
        // Writes to the mutable state directly, which works only because _viewState is internal
        // rather than private.
        webViewClient.onErrorListener = {
            viewModel._viewState.value = BuyEGiftCardViewState.ConnectionError
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and
        // distinctUntilChanged drops a state equal to the previous one.
        viewModel.viewState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is BuyEGiftCardViewState.Loading -> {
                        binding.contentErrorViewFlipper.showContentView()
                        InstrumentInjector.trackWebView(binding.webView)
                        binding.webView.loadUrl(viewState.url)
                        webViewClient.baseHost = viewState.baseHost
                        webViewClient.returnUrl = viewState.returnUrl
                        // Opening the return URL ends the flow by navigating up with a
                        // purchase-completed result.
                        webViewClient.onOpenReturnUrlListener = {
                            navigator.navigateUpWithPurchaseCompletedResult()
                        }
                    }
                    is BuyEGiftCardViewState.ConnectionError -> {
                        binding.contentErrorViewFlipper.showConnectionErrorView()
                    }
                }
            }
    }
}
