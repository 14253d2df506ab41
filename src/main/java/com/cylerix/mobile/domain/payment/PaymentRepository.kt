package com.cylerix.mobile.domain.payment

interface PaymentRepository {
    suspend fun discardDraftPaymentMethod()
    suspend fun getAllPaymentMethods(merchantId: String?): List<PaymentMethod.CreditCard>
    /**
     * The draft card, or null when none has been saved.
     */
    suspend fun getDraftPaymentMethod(): PaymentMethod.CreditCard.New?
    /**
     * Throws GiftCardNotFoundException when no gift card has that number.
     */
    suspend fun getGiftCardDetails(giftCardNumber: String, pin: String?): PaymentMethod.GiftCard
    suspend fun getManualEntryHtml(orderId: String): String
    suspend fun getSavedPaymentMethods(merchantId: String?): List<PaymentMethod.CreditCard.Saved>
    suspend fun saveDraftPaymentMethod(creditCard: PaymentMethod.CreditCard.New)
}
