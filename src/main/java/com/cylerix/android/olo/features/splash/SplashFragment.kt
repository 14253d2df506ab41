/*
 * Shows a merchant's splash screen. It displays the name, background and logo, and offers either
 * ordering or e-gift cards depending on whether online ordering is available. SplashViewModel is
 * built from the navigation arguments, and its viewState drives render. Its separate state
 * LiveData triggers navigation straight to a preselected location. Toolbar and button clicks go
 * through a navigator tied to the view lifecycle. Choosing login also starts feeding session
 * changes back into the view model.
 */
package com.cylerix.android.olo.features.splash

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cylerix.android.design.ImageProvider
import com.cylerix.android.extensions.getDrawableFromAttr
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.makePhoneNumbersClickable
import com.cylerix.android.util.text.setText
import com.cylerix.android.extensions.viewBinding
import com.cylerix.android.olo.databinding.FragmentOloSplashBinding
import com.cylerix.android.olo.features.auth.AuthViewModel
import com.cylerix.android.olo.features.splash.navigator.SplashNavigator
import com.cylerix.android.olo.features.splash.navigator.SplashNavigatorImpl
import com.cylerix.mobile.android.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SplashFragment : Fragment(R.layout.fragment_olo_splash) {

    private val binding: FragmentOloSplashBinding by viewBinding(FragmentOloSplashBinding::bind)

    private val args by navArgs<SplashFragmentArgs>()

    /**
     * The lambda reads navArgs, so the arguments are only resolved when the view model is first
     * requested, and the fragment must have been given SplashFragmentArgs by then.
     */
    val viewModel: SplashViewModel by viewModel { parametersOf(args.startedFromConsumerApp, args.merchantId) }

    private val authViewModel by viewModel<AuthViewModel>()

    private val imageLoader: ImageProvider by inject()

    /**
     * Holds the session-change collection started from the login item. It is launched in
     * viewModelScope, so it keeps running past view destruction until it is cancelled or the view
     * model is cleared.
     */
    private var sessionChangesJob: Job? = null

    /**
     * Rebuilt for each view lifecycle so it always wraps the NavController of the current view
     * rather than one from a destroyed view.
     */
    private val navigator: SplashNavigator by lazyViewLifecycle {
        SplashNavigatorImpl(
            navController = findNavController(),
            enterTransitionFragment = this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the callback manager held statically on AuthViewModel,
        // so a sign-in flow started from this screen can complete.
        AuthViewModel.facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.login -> {
                        navigator.goToSignInOptionSelection()
                        // Cancelling the previous job before relaunching keeps repeated login taps
                        // from stacking several collectors that would each call onSessionChanged.
                        sessionChangesJob?.cancel()
                        sessionChangesJob = viewModel.sessionRepository.sessionChangesFlow().onEach { viewModel.onSessionChanged(it) }
                            .launchIn(viewModel.viewModelScope + viewModel.dispatcherProvider.main)
                        true
                    }
                    R.id.locations -> {
                        navigator.goToLocationSelection(viewModel.merchantId, viewModel.merchantGroup)
                        true
                    }
                    else -> super.onOptionsItemSelected(item)
                }
            }

            orderNowButton.setOnClickListener {
                navigator.goToOrderNow(viewModel.merchantId, viewModel.merchantGroup)
            }

            buyEGiftCardsButton.setOnClickListener {
                // onBuyEGiftCardsClicked is evaluated at click time, and the flow it returns is
                // handed to the e-gift card destination.
                navigator.goToBuyEGiftCardFragment(
                    organizationId = viewModel.merchantGroup.organizationId,
                    merchantId = viewModel.merchantId,
                    sessionChangeFlow = viewModel.onBuyEGiftCardsClicked()
                )
            }

            contentErrorViewFlipper.onRefreshButtonClick {
                // Retrying after a connection error reloads merchant info, which emits a fresh
                // view state to render.
                viewModel.loadMerchantInfo()
            }
        }

        // Every emitted SplashViewState is rendered. Success fills the content, and Error swaps
        // the flipper to its connection error view.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)

        viewModel.state.observe(viewLifecycleOwner) {
            // Only SelectedLocation causes navigation. Every other SplashState value is ignored
            // here.
            if (it is SplashState.SelectedLocation) {
                navigator.goToPreselectedLocation(viewModel.merchantId, viewModel.merchantGroup)
            }
        }
    }

    private fun render(state: SplashViewState) {
        with(binding) {
            when (state) {
                is SplashViewState.Success -> {
                    toolbar.menu.findItem(R.id.login)?.setVisible(state.loginButtonVisible)

                    with(contentErrorViewFlipper) {
                        // Switches the flipper to the content child, so a successful reload after
                        // an error replaces the error view.
                        switchToChildIfNeeded(indexOfChild(contentView.id))
                    }

                    titleTextView.text = state.name
                    // A theme-provided background takes precedence over the merchant's image
                    val themeDrawableId = requireContext().getDrawableFromAttr(
                        R.attr.oloSplashBgDrawable
                    )
                    // A zero id is treated as the theme supplying no drawable, which falls back to
                    // loading the merchant's backgroundUrl.
                    if (themeDrawableId != 0) {
                        merchantBackgroundImageView.setImageResource(themeDrawableId)
                    } else {
                        imageLoader.loadImage(
                            imageView = merchantBackgroundImageView,
                            url = state.backgroundUrl,
                            placeholderResId = R.drawable.restaurant_bg_placeholder,
                        )
                    }

                    val themeLogoDrawableId = requireContext().getDrawableFromAttr(R.attr.oloSplashLogoDrawable)

                    if (themeLogoDrawableId != 0) {
                        logoImageView.setImageResource(themeLogoDrawableId)
                        // If the theme does not define oloSplashLogoCircleVisible, typedValue.data
                        // stays 0 and the circle is hidden. A non-zero value shows it.
                        val typedValue = TypedValue()
                        requireContext().theme.resolveAttribute(
                            R.attr.oloSplashLogoCircleVisible,
                            typedValue,
                            true
                        )
                        val visible = if (typedValue.data != 0) View.VISIBLE else View.GONE
                        logoImageViewBg.visibility = visible
                    } else {
                        // Without a theme logo, the URL is loaded into logoImageViewBg, and that
                        // view's visibility is left as it was.
                        imageLoader.loadImage(
                            imageView = logoImageViewBg,
                            url = state.logoUrl,
                            placeholderResId = -1,
                        )
                    }

                    toolbar.menu.findItem(R.id.locations).setVisible(state.locationsButtonVisible)
                    // The two groups are mutually exclusive. With oloAvailable true, only the
                    // order button shows. With false, it hides and the gift card button, message
                    // title and description appear instead.
                    val oloAvailable = state.oloAvailable
                    orderNowButton.isVisible = oloAvailable
                    buyEGiftCardsButton.isVisible = !oloAvailable
                    messageTitleTextView.isVisible = !oloAvailable
                    messageDescriptionTextView.isVisible = !oloAvailable

                    maxOrderDisclaimerTextView.setText(state.maxOrderDisclaimerText)
                    // Runs after setText so the links are applied to the disclaimer text just set.
                    makePhoneNumbersClickable(maxOrderDisclaimerTextView)
                }

                is SplashViewState.Error -> contentErrorViewFlipper.showConnectionErrorView()
            }
        }
    }
}
