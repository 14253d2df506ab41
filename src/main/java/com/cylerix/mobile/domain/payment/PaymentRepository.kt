package com.cylerix.mobile.domain.payment

interface PaymentRepository {
    suspend fun discardDraftPaymentMethod()
    suspend fun getAllPaymentMethods(customerId: String): List<PaymentMethod.CreditCard>
    /**
     * Returns one non-null draft card.
     */
    suspend fun getDraftPaymentMethod(): PaymentMethod.CreditCard.New
    /**
     * Nullable: callers must handle finding no gift card for that number and PIN.
     */
    suspend fun getGiftCardDetails(giftCardNumber: String, pin: String): PaymentMethod.GiftCard?
    suspend fun getManualEntryHtml(orderId: String): String
    suspend fun getSavedPaymentMethods(customerId: String): List<PaymentMethod.CreditCard.Saved>
    suspend fun saveDraftPaymentMethod(creditCard: PaymentMethod.CreditCard.New)
}
