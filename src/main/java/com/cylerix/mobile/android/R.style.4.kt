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

/**
 * Both toRemote extensions take a List and would clash on the JVM after type erasure, so this one
 * gets its own JVM name.
 */
@JvmName("toRemote1")
fun List<OrderSubItemGroup>.toRemote(): List<RemoteOrderSubItemGroupRequest> {
    return map { group ->
        RemoteOrderSubItemGroupRequest(
            id = group.id.value,
            groupId = group.groupId.value,
            subItems = group.subItems.map { item ->
                RemoteOrderSubItemRequest(
                    menuItemId = item.menuItemId.value,
                    menuItemLocationId = item.menuItemLocationId.value,
                    subItemGroupId = group.id.value,
                    modifiers = item.modifiersGroups.toRemote(),
                    subItemGroups = item.subItemsGroups.toRemote()
                )
            }
        )
    }
}

fun PaymentMethod.CreditCard.toRemotePaymentInfo(
    amount: BigDecimal?,
    channelProvider: ChannelProvider
) = when (this) {
    is PaymentMethod.CreditCard.Saved -> {
        val billingAddress = billingAddress
        RemotePaymentInfo(
            paymentAmount = amount?.toPlainString(),
            cardPaymentInfo = VtsPaymentInfo(
                token = null,
                saveCard = false,
                cardId = id,
                firstName = cardholderName,
                lastName = "",
                streetAddress1 = billingAddress.address1,
                streetAddress2 = billingAddress.address2,
                city = billingAddress.city,
                state = billingAddress.provinceCode,
                zip = zipCode,
                channel = channelProvider.getChannel(),
            )
        )
    }
    is PaymentMethod.CreditCard.New -> {
        // Splits on single spaces and keeps only the first two parts: "Ann Marie Lee" gives "Ann"
        // and "Marie", and "Lee" is dropped. A one-word name gives an empty last name.
        val splitName = cardholderName.split(" ")
        RemotePaymentInfo(
            paymentAmount = amount?.toPlainString(),
            cardPaymentInfo = VtsPaymentInfo(
                token = token,
                saveCard = saveCard,
                cardId = null,
                firstName = splitName.getOrElse(0) { "" },
                lastName = splitName.getOrElse(1) { "" },
                streetAddress1 = "",
                streetAddress2 = "",
                city = "",
                state = "",
                zip = zipCode,
                channel = channelProvider.getChannel()
            )
        )
    }
}

fun PaymentMethod.GiftCard.toRemotePaymentInfo(
    surgeToken: BigDecimal?,
    amount: BigDecimal?
) = RemotePaymentInfo(
    surgeToken = surgeToken,
    paymentAmount = amount?.toPlainString(),
    giftCardId = cardNumber,
)

// Serializes the object and encodes the bytes as Base64.
@Throws(IOException::class)
fun toString(serializable: Serializable): String {
    val outputStream = ByteArrayOutputStream()
    val objectOutput = ObjectOutputStream(outputStream)
    objectOutput.writeObject(serializable)
    // Closing flushes the stream's buffered block data, so it has to happen before toByteArray or
    // the encoded bytes would be cut short.
    objectOutput.close()
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun TextContainer.toText(context: Context): CharSequence = when (this) {
    is TextContainer.Value -> stringValue
    is TextContainer.Res ->
        if (formatArgs.isEmpty()) {
            // With no format arguments, getText is returned directly and keeps the resource's
            // spans.
            context.getText(stringRes)
        } else {
            // String arguments are HTML-escaped so characters such as "<" or "&" stay literal text
            // when the formatted HTML is parsed back.
            val args = sanitizeFormatArgs(context, formatArgs)
                .map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray()
            // The styled resource is turned into HTML so String.format can fill the placeholders,
            // and its bold or colored spans survive the round trip.
            val htmlString = SpannedString(context.getText(stringRes))
            val htmlToFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.toHtml(htmlString, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            } else {
                Html.toHtml(htmlString)
            }
            val htmlToDisplay = String.format(htmlToFormat, *args)
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlToDisplay, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlToDisplay)
            }
            // Removes the leading and trailing whitespace and newlines that the HTML conversion
            // adds around paragraphs.
            result.trim()
        }
    is TextContainer.Colored -> SpannableStringBuilder().let {
        val color = context.getColorFromAttr(attrColor)
        val colorSpan = ForegroundColorSpan(color)
        // Records the start offset before appending, so the color span covers exactly the appended
        // text.
        val start = it.length
        it.append(text.toText(context))
        it.setSpan(colorSpan, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannedString(it)
    }
    is TextContainer.Plural -> context.resources.getQuantityString(
        pluralRes,
        quantity,
        *sanitizeFormatArgs(context, formatArgs)
    )
    is TextContainer.Concat -> SpannableStringBuilder().apply {
        texts.forEach {
            append(it.toText(context))
        }
    }.let {
        SpannedString(it)
    }
    TextContainer.Empty -> ""
}

// Searches the current level first, then descends into the sub-items of every item.
fun List<OrderItem>.findOrderItem(predicate: (OrderItem) -> Boolean): OrderItem? {
    // Searches breadth-first, one level at a time. An empty level ends the recursion with null.
    return firstOrNull(predicate) ?: run {
        if (this.isEmpty()) return null
        val currentLevelItems = flatMap {
            it.subItemsGroups.flatMap { group -> group.subItems.map { item -> item as OrderItem } }
        }
        return currentLevelItems.findOrderItem(predicate)
    }
}

fun OrderItem.findParentOrderItem(subItemGroup: SubItemGroup): OrderItem? {
    // The receiver is checked too, so it can be returned as its own parent. A match is an item
    // with a group whose groupId equals the given group's id.
    return listOf(this).findOrderItem { orderItem ->
        orderItem.subItemsGroups.any { it.groupId.value == subItemGroup.id.value }
    }
}

fun TextView.setProgressVisible(
    progressVisible: Boolean,
    text: CharSequence
) {
    if (progressVisible) {
        showProgress()
    } else {
        // Removes the progress drawable and puts the given text back on the view.
        hideDrawable(text.toString())
    }
}

fun OrderItemModifierGroup.findModifier(modifierId: String): OrderItemModifier {
    // Throws NoSuchElementException when no modifier has this id.
    return this.modifiers.first { it.id.value == modifierId }
}

fun List<OrderItemModifierGroup>.toRemote(): List<RemoteOrderModifierGroupRequest> {
    // Each modifier becomes its own group request, so a group with three modifiers yields three
    // requests that share the same ids.
    return flatMap { group ->
        group.modifiers.map {
            RemoteOrderModifierGroupRequest(
                id = group.groupId.value,
                groupId = group.id.value,
                modifiers = listOf(
                    RemoteOrderModifierRequest(
                        id = it.choiceOptionId.value,
                        groupItemId = it.groupItemId.value,
                        // Falls back to the choice option id when no option with a non-empty id is picked.
                        groupItemOptionId = firstPickedOrOnlyOrNull(it.options)?.id?.value.orEmpty()
                            .ifEmpty { it.choiceOptionId.value },
                        options = listOf(
                            RemoteOrderOptionRequest(
                                id = firstPickedOrOnlyOrNull(it.options)?.id?.value
                                    ?: it.choiceOptionId.value
                            )
                        )
                    )
                )
            )
        }
    }
}

/**
 * Adds up the total price of picked sub-items only. With none picked, the result is
 * BigDecimal.ZERO.
 */
val OrderSubItemGroup.costAmplification: BigDecimal
    get() = subItems
        .filter(OrderSubItem::isPicked)
        .map(OrderSubItem::totalPrice)
        .fold(BigDecimal.ZERO, BigDecimal::add)
