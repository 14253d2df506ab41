/*
 * Clears the saved order and payment choices from a PreferenceStore, using two separate key groups
 * so each can be dropped without the other.
 */
package com.cylerix.olo.data.persistant

import com.cylerix.olo.data.persistant.preference.PreferenceStore
import java.time.format.DateTimeFormatter

class OrderPreferenceStore(val preferenceStore: PreferenceStore) {

    /**
     * Removes the six order keys but not the payment keys, so a chosen payment method outlives a
     * discarded order unless discardPaymentMethod is also called.
     */
    fun discardOrder() {
        preferenceStore.removeStoredValue(KEY_ORDER_MERCHANT_ID)
        preferenceStore.removeStoredValue(KEY_ORDER_ID)
        preferenceStore.removeStoredValue(KEY_ORDER_NOTE)
        preferenceStore.removeStoredValue(KEY_ORDER_ASAP)
        preferenceStore.removeStoredValue(KEY_ORDER_TIME)
        preferenceStore.removeStoredValue(KEY_ORDER_TYPE)
    }

    fun discardPaymentMethod() {
        preferenceStore.removeStoredValue(KEY_ORDER_PAYMENT_TYPE)
        preferenceStore.removeStoredValue(KEY_ORDER_PAYMENT_CARD_ID)
        preferenceStore.removeStoredValue(KEY_ORDER_PAYMENT_GIFT_CARD_NUM)
    }

    companion object {

        /**
         * ISO_ZONED_DATE_TIME keeps the zone id as well as the offset, as in
         * 2011-12-03T10:15:30+01:00[Europe/Paris].
         */
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

        private const val KEY_ORDER_MERCHANT_ID = "order_merchantId"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER_NOTE = "order_note"
        private const val KEY_ORDER_ASAP = "order_asap"
        private const val KEY_ORDER_TIME = "order_time"
        private const val KEY_ORDER_TYPE = "order_type"

        /**
         * Payment keys use a payment_ prefix rather than order_ and are cleared only by
         * discardPaymentMethod.
         */
        private const val KEY_ORDER_PAYMENT_TYPE = "payment_type"
        private const val KEY_ORDER_PAYMENT_CARD_ID = "payment_cardId"
        private const val KEY_ORDER_PAYMENT_GIFT_CARD_NUM = "payment_giftCardNum"

    }
}
