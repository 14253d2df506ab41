/*
 * Passes the merchant fixed at construction to the fragment's merchant click handler on any tap,
 * ignoring which view was tapped.
 */
package com.cylerix.mobile.android.discovery

import android.view.View

import com.cylerix.mobile.android.persistence.Merchant

internal class MerchantDetailsClickListener(
    private val merchantObserver: MerchantObserver,
    private val merchant: Merchant
) : View.OnClickListener {

    override fun onClick(view: View?) {
        merchantObserver.fragment.onMerchantClickListener.invoke(merchant)
    }
}
