/*
 * Turns a tapped merchant into one of three discovery-map actions, chosen by id. Each branch gets
 * the fragment through the captured observer and then uses the fragment's view model, toast
 * presenter or navigator. The book-now and order-now branches record an analytics event tagged
 * "discovery" before they navigate.
 */
package unnamed

import com.cylerix.consumer.domain.BookNowClickedEvent
import com.cylerix.consumer.domain.OrderNowClickedEvent
import com.cylerix.mobile.android.discovery.DiscoveryMapFragment
import com.cylerix.mobile.android.discovery.MerchantObserver
import com.cylerix.mobile.android.discovery.DiscoveryViewModel
import com.cylerix.mobile.android.discovery.navigator.DiscoveryMapNavigatorImpl
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.views.message.MessagePresenter

/**
 * Handles a merchant click on the discovery map, with one of three actions chosen by id. Captured
 * must be the map fragment's selected-merchant observer, or the cast throws ClassCastException.
 */
class DiscoveryMerchantClickHandler : Function1<Merchant, Unit> {
    // Selects the action: 0 = join merchant, 1 = book now, 2 = order now.
    val id: Int
    /**
     * Stored as Any and cast inside each branch, so a wrong type fails only when invoke runs, not
     * at construction.
     */
    val captured: Any

    constructor(id: Int, captured: Any) {
        this.id = id
        this.captured = captured
    }

    override fun invoke(merchant: Merchant) {
        // Ids outside 0..2 reach the else branch and throw NullPointerException.
        when (id) {
            0 -> {
                val view: DiscoveryMapFragment =
                    (captured as MerchantObserver).fragment
                val discoveryModel: DiscoveryViewModel = view.discoveryModel
                val messagePresenter: MessagePresenter = view.toastMessagePresenter
                // Joining is handed to the view model together with the fragment's toast
                // presenter; any message shown is up to the view model.
                discoveryModel.onJoinMerchantClicked(merchant, messagePresenter)
            }
            1 -> {
                val view: DiscoveryMapFragment =
                    (captured as MerchantObserver).fragment
                val discoveryModel: DiscoveryViewModel = view.discoveryModel
                val navigator: DiscoveryMapNavigatorImpl = view.navigator
                val analyticsTracker = discoveryModel.analyticsTracker
                val clickedEvent: BookNowClickedEvent =
                    BookNowClickedEvent("discovery")
                // The event is tracked before the URL check, so a merchant with no book-now URL
                // still records a click but opens nothing.
                analyticsTracker.trackEvent(clickedEvent)
                val bookNowUrl: String? = merchant.bookNowUrl
                // Do nothing if absent.
                bookNowUrl?.let(navigator::navigateToWebBrowser)
            }
            2 -> {
                val view: DiscoveryMapFragment =
                    (captured as MerchantObserver).fragment
                val discoveryModel: DiscoveryViewModel = view.discoveryModel
                val navigator: DiscoveryMapNavigatorImpl = view.navigator
                val analyticsTracker = discoveryModel.analyticsTracker
                val clickedEvent: OrderNowClickedEvent =
                    OrderNowClickedEvent("discovery")
                analyticsTracker.trackEvent(clickedEvent)
                val merchantId = merchant.id
                // Unlike book now, there is no null guard here; the merchant id goes to the
                // navigator as it is.
                navigator.goToOnlineOrdering(merchantId)
            }
            else -> throw NullPointerException()
        }
    }
}
