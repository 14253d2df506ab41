/*
 * Chooses a channel label from the app's package name prefix.
 */
package com.cylerix.olo.data.util

import android.content.Context

class PaymentChannelProviderImpl(
    private val context: Context
): ChannelProvider {

    override
    /**
     * Computed once when the object is constructed, not on every read.
     */
    val channel = when (context.packageName.startsWith("com.cylerix.mobile.android")) {
        true -> "olo_android"
        false -> "olo-custom-android"
    }

}
