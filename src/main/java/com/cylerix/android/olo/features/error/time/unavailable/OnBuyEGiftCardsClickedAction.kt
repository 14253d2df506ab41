package com.cylerix.android.olo.features.error.time.unavailable

/**
 * Empty action used when buying e-gift cards is clicked.
 */
object OnBuyEGiftCardsClickedAction : () -> Unit {
    /**
     * Invoking this has no effect; it serves as the default click action.
     */
    override fun invoke() {
        // Nothing to do here by default
    }
}
