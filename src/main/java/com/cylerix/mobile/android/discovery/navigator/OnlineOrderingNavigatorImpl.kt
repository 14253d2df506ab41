/*
 * Opens online ordering by starting OrderActivity from the held Context. It passes the merchant id
 * and a flag marking the launch as coming from the consumer app.
 */
package com.cylerix.mobile.android.discovery.navigator

import android.content.Context
import android.content.Intent
import com.cylerix.android.olo.features.main.OrderActivity

class OnlineOrderingNavigatorImpl(
    private val context: Context,
) : OnlineOrderingNavigator {
    override fun goToOnlineOrdering(merchantId: String) {
        context.startActivity(
            Intent(context, OrderActivity::class.java).apply {
                putExtra("merchantId", merchantId)
                putExtra("startedFromConsumerApp", true)
            }
        )
    }
}
