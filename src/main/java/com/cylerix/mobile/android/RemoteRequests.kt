/*
 * Converts order and payment domain objects into the request models sent to the remote ordering
 * API, and serializes objects into Base64 strings. The sub-item and modifier converters call each
 * other, so a nested tree of sub-items and their modifiers is converted depth-first in one call.
 * Credit-card conversion branches on whether the card is saved or new, and gift cards map to a
 * smaller payment record.
 */
package com.cylerix.mobile.android

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.widget.TextView
import com.github.razir.progressbutton.hideDrawable
import com.github.razir.progressbutton.showProgress
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.order.OrderItem
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.olo.data.network.model.order.complete.payment.RemotePaymentInfo
import com.cylerix.olo.data.network.model.order.complete.payment.VtsPaymentInfo
import com.cylerix.olo.data.network.model.order.item.RemoteOrderModifierGroupRequest
import com.cylerix.olo.data.network.model.order.item.RemoteOrderModifierRequest
import com.cylerix.olo.data.network.model.order.item.RemoteOrderOptionRequest
import com.cylerix.olo.data.network.model.order.item.RemoteOrderSubItemGroupRequest
import com.cylerix.olo.data.network.model.order.item.RemoteOrderSubItemRequest
import com.cylerix.olo.data.util.ChannelProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable
import java.math.BigDecimal
import com.cylerix.android.olo.firstPickedOrOnlyOrNull

/**
 * Both toRemote extensions take a List receiver, so they share one JVM signature after erasure;
 * this renamed JVM name keeps them from clashing.
 */
@JvmName("toRemote1")
fun List<OrderSubItemGroup>.toRemote(): List<RemoteOrderSubItemGroupRequest> {
    // Each sub-item reuses its parent group's id as subItemsId, then recurses into its own
    // modifier groups and nested sub-item groups.
    return map { group ->
        RemoteOrderSubItemGroupRequest(
            id = group.id.value,
            groupId = group.groupId.value,
            items = group.subItems.map { item ->
                RemoteOrderSubItemRequest(
                    menuItemId = item.menuItemId.value,
                    menuItemLocationId = item.menuItemLocationId.value,
                    subItemsId = group.id.value,
                    modifiers = item.modifiersGroups.toRemote(),
                    subItems = item.subItemsGroups.toRemote()
                )
            }
        )
    }
}

/**
 * A saved card is sent by its stored payment method id with no token. A new card is sent with its
 * token and no payment method id.
 */
fun PaymentMethod.CreditCard.toRemotePaymentInfo(
    tipAmount: BigDecimal?,
    channelProvider: ChannelProvider
) = when (this) {
    is PaymentMethod.CreditCard.Saved -> {
        // The saved card's full cardholder name goes into firstName and lastName stays empty,
        // while the address comes from the stored billing address.
        val billingAddress = billingAddress
        RemotePaymentInfo(
            tipAmount = tipAmount?.toPlainString(),
            vtsPaymentInfo = VtsPaymentInfo(
                paymentToken = null,
                saveCard = false,
                paymentMethodId = id,
                firstName = cardholderName,
                lastName = "",
                address1 = billingAddress.address1,
                address2 = billingAddress.address2,
                city = billingAddress.city,
                state = billingAddress.provinceCode,
                postalCode = zipCode,
                paymentChannel = channelProvider.channel,
            )
        )
    }
    is PaymentMethod.CreditCard.New -> {
        // The name is split on single spaces: "Ada Lovelace" gives "Ada" and "Lovelace", and "Mary
        // Ann Smith" gives "Mary" and "Ann" with "Smith" unused. A single word leaves lastName
        // empty.
        val splitName = cardholderName.split(" ")
        RemotePaymentInfo(
            tipAmount = tipAmount?.toPlainString(),
            vtsPaymentInfo = VtsPaymentInfo(
                paymentToken = token,
                saveCard = saveCard,
                paymentMethodId = null,
                firstName = splitName.getOrElse(0) { "" },
                lastName = splitName.getOrElse(1) { "" },
                address1 = "",
                address2 = "",
                city = "",
                state = "",
                postalCode = zipCode,
                paymentChannel = channelProvider.channel
            )
        )
    }
}

/**
 * Gift-card payments carry only the tip, the amount and the card number. No channel is set on this
 * path.
 */
fun PaymentMethod.GiftCard.toRemotePaymentInfo(
    amount: BigDecimal?,
    tipAmount: BigDecimal?
) = RemotePaymentInfo(
    tipAmount = tipAmount?.toPlainString(),
    amount = amount,
    giftCardNumber = cardNumber,
)

// Serializes the object and encodes the bytes as Base64.
@Throws(IOException::class)
fun toString(serializable: Serializable): String {
    val outputStream = ByteArrayOutputStream()
    // Java serialization requires every object reachable from the argument to be Serializable.
    // Otherwise writeObject throws.
    val objectOutput = ObjectOutputStream(outputStream)
    objectOutput.writeObject(serializable)
    // Closing flushes the object stream's buffered bytes into outputStream, so it must happen
    // before toByteArray is read.
    objectOutput.close()
    // Android's DEFAULT flag inserts line breaks into the encoded output.
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun List<OrderItemModifierGroup>.toRemote(): List<RemoteOrderModifierGroupRequest> {
    // Each modifier becomes its own group request carrying a single option. A group with three
    // modifiers yields three entries, all repeating the group's id and groupId.
    return flatMap { group ->
        group.modifiers.map {
            RemoteOrderModifierGroupRequest(
                id = group.id.value,
                groupId = group.groupId.value,
                options = listOf(
                    RemoteOrderModifierRequest(
                        id = it.choiceOptionId.value,
                        groupItemId = it.groupItemId.value,
                        // Falls back to the choice option id when no option with a non-empty id is picked.
                        choiceOptionId = it.options.firstPickedOrOnlyOrNull()?.id?.value.orEmpty()
                            .ifEmpty { it.choiceOptionId.value },
                        options = listOf(
                            RemoteOrderOptionRequest(
                                id = it.options.firstPickedOrOnlyOrNull()?.id?.value
                                    ?: it.choiceOptionId.value
                            )
                        )
                    )
                )
            )
        }
    }
}
