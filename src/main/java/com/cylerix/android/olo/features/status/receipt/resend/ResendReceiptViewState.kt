package com.cylerix.android.olo.features.status.receipt.resend

/**
 * The default is the idle form.
 */
data class ResendReceiptViewState(
    val viewInteractive: Boolean = true
)
