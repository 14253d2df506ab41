/*
 * Implements the payment repository by merging saved cards fetched from the customer service with
 * one draft card held in the preference store, and also looks up gift card balances and fetches
 * manual card entry HTML. The draft is written under six preference keys by
 * saveDraftPaymentMethod, read back by getDraftPaymentMethod and cleared by
 * discardDraftPaymentMethod, so all three must use the same key names. Network and mapping
 * failures while loading saved cards produce an empty list instead of an exception.
 */
package com.cylerix.olo.data.repository

import com.cylerix.mobile.domain.payment.BillingAddress
import com.cylerix.mobile.domain.payment.GiftCardNotFoundException
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.payment.PaymentRepository
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.service.CustomerRestService
import com.cylerix.olo.data.network.service.GiftCardRestService
import com.cylerix.olo.data.network.service.ManualCardEntryRestService
import com.cylerix.olo.data.persistant.preference.PreferenceStore
import java.math.BigDecimal

class RemotePaymentRepository(
    private val sessionRepository: SessionRepository,
    private val restService: CustomerRestService.Authenticated,
    private val giftCardRestService: GiftCardRestService,
    private val manualCardEntryRestService: ManualCardEntryRestService,
    private val preferenceStore: PreferenceStore,
) : PaymentRepository {

    override suspend fun getAllPaymentMethods(storeId: String?): List<PaymentMethod.CreditCard> {
        val result = mutableListOf<PaymentMethod.CreditCard>()
        result.addAll(getSavedPaymentMethods(storeId))
        // listOfNotNull drops a missing draft, so with two saved cards and no draft the result has
        // two entries; when present, the draft is always last.
        result.addAll(listOfNotNull(getDraftPaymentMethod()))
        return result
    }

    override suspend fun getGiftCardDetails(id: String, pin: String?): PaymentMethod.GiftCard {
        val response = giftCardRestService.getGiftCardBalance(id, pin)
        // Only a 404 raises GiftCardNotFoundException; any other response is mapped, with a
        // missing balance becoming zero.
        if (response.code == 404) throw GiftCardNotFoundException()
        return PaymentMethod.GiftCard(
            cardNumber = response.cardNumber ?: "",
            balance = response.balance ?: BigDecimal.ZERO,
        )
    }

    override suspend fun getManualEntryHtml(storeId: String): String {
        return manualCardEntryRestService.getManualEntryHtml(storeId)
    }

    override suspend fun saveDraftPaymentMethod(paymentMethod: PaymentMethod.CreditCard.New) {
        // Each field goes under its own key, and getDraftPaymentMethod needs every one of these
        // six to be present.
        preferenceStore.setString("paymentToken", paymentMethod.token)
        preferenceStore.setString("paymentCardNumber", paymentMethod.cardNumber)
        preferenceStore.setString("paymentCardExp", paymentMethod.exp)
        preferenceStore.setString("paymentCardZipCode", paymentMethod.zipCode)
        preferenceStore.setString("paymentCardCardholder", paymentMethod.cardholderName)
        preferenceStore.setBoolean("paymentCardSave", paymentMethod.saveCard)
    }

    override suspend fun getDraftPaymentMethod(): PaymentMethod.CreditCard.New? {
        return try {
            // requireNotNull throws on any absent key, and the catch below turns that into null,
            // so a partly written or partly removed draft reads as no draft.
            val token = requireNotNull(preferenceStore.getString("paymentToken", null))
            PaymentMethod.CreditCard.New(
                "",
                requireNotNull(preferenceStore.getString("paymentCardNumber", null)),
                requireNotNull(preferenceStore.getString("paymentCardExp", null)),
                requireNotNull(preferenceStore.getString("paymentCardZipCode", null)),
                requireNotNull(preferenceStore.getString("paymentCardCardholder", null)),
                token,
                saveCard = requireNotNull(preferenceStore.getBoolean("paymentCardSave", null))
            )
        } catch (e: Exception) {
            // Every exception is caught here, not only the ones from missing keys.
            null
        }
    }

    override suspend fun discardDraftPaymentMethod() {
        preferenceStore.removeStoredValue("paymentToken")
        preferenceStore.removeStoredValue("paymentCardNumber")
        preferenceStore.removeStoredValue("paymentCardExp")
        preferenceStore.removeStoredValue("paymentCardZipCode")
        preferenceStore.removeStoredValue("paymentCardCardholder")
        preferenceStore.removeStoredValue("paymentCardSave")
    }

    override suspend fun getSavedPaymentMethods(storeId: String?): List<PaymentMethod.CreditCard.Saved> {
        // With no session, no request is made and no saved cards are returned.
        val session = sessionRepository.getSession() ?: return emptyList()

        val response = try {
            restService.getCustomerPaymentDetails(session.customerId, storeId)
        } catch (e: Exception) {
            // This return exits the whole function, not just the try expression, so a failed
            // request yields an empty list.
            return emptyList()
        }

        return try {
            response.paymentInfo.map { paymentInfo ->
                PaymentMethod.CreditCard.Saved(
                    paymentInfo.id,
                    paymentInfo.ccType,
                    paymentInfo.ccLastFour,
                    paymentInfo.ccExpiration,
                    paymentInfo.billingAddress.run { firstName + lastName },
                    paymentInfo.billingAddress.run { BillingAddress(city, countryCode, provinceCode, address1, address2, postalCode) },
                    paymentInfo.isDefault,
                )
            }
        } catch (e: Exception) {
            // One entry that fails to map discards every saved card, not just that entry.
            emptyList()
        }
    }
}
