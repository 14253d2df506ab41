/*
 * Forwards clicks on a merchant search result to the holder's adapter: id 0 to the merchant
 * callback, 1 to order-now, 2 to book-now, each given the Merchant in capture0. capture1 must be
 * the SearchMerchantResultHolder, and other ids throw.
 */
package unnamed

import android.view.View
import com.cylerix.mobile.android.discovery.search.SearchAdapter
import com.cylerix.mobile.android.persistence.Merchant

class SearchMerchantResultClickListener(
    val id: Int,
    val capture0: Any,
    val capture1: Any,
    val capture2: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> (capture1 as SearchAdapter.SearchMerchantResultHolder).adapter
                .onMerchantClickListener(capture0 as Merchant)
            1 -> (capture1 as SearchAdapter.SearchMerchantResultHolder).adapter
                .onOrderNowClickListener(capture0 as Merchant)
            2 -> (capture1 as SearchAdapter.SearchMerchantResultHolder).adapter
                .onBookNowClickListener(capture0 as Merchant)
            else -> throw NullPointerException()
        }
    }
}
