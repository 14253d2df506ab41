/*
 * Runs one of two password-prompt actions for the discovery map, chosen by the id fixed at
 * construction. In both cases a LegacyUserPasswordPrompt analytics event is logged before anything
 * else happens.
 */
package unnamed

import com.cylerix.consumer.domain.LegacyUserPasswordPrompt
import com.cylerix.mobile.android.discovery.DiscoveryMapFragment

internal class DiscoveryPasswordPromptAction(
    val id: Int,
    private val fragment: DiscoveryMapFragment,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                val passwordPromptViewModel = fragment.passwordPromptViewModel
                passwordPromptViewModel.analyticsTracker.trackEvent(LegacyUserPasswordPrompt("now_now"))
                // Id 0 hides the prompt by writing to the view model's backing visibility value,
                // then asks the visibility checker to postpone the prompt.
                passwordPromptViewModel._passwordPromptVisibility.value = false
                passwordPromptViewModel.passwordPromptVisibilityChecker.postpone()
            }
            1 -> {
                val passwordPromptViewModel = fragment.passwordPromptViewModel
                val navigator = fragment.navigator
                passwordPromptViewModel.analyticsTracker.trackEvent(LegacyUserPasswordPrompt("create_password"))
                navigator.navigateToPasswordSetUp()
            }
            else -> throw NullPointerException()
        }
    }
}
