package com.cylerix.android.util

interface ConsumerAppFeatureChecker {
    /**
     * True when the app runs as the consumer app, which has the screens an order can go back to.
     */
    val hasConsumerAppFeature: Boolean
}
