package com.cylerix.android.olo

import android.util.Base64
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.cylerix.mobile.android.persistence.CustomerEntity
import com.cylerix.mobile.android.persistence.Deal
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantWithDeals
import com.cylerix.mobile.android.responses.MerchantResponse
import com.cylerix.mobile.android.toRemote
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.Customer
import com.cylerix.mobile.domain.geo.GeoBounds
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.menu.MenuItemId
import com.cylerix.mobile.domain.menu.MenuItemLocationId
import com.cylerix.mobile.domain.menu.ModifierChoiceOptionId
import com.cylerix.mobile.domain.menu.ModifierGroupId
import com.cylerix.mobile.domain.menu.ModifierGroupItemId
import com.cylerix.mobile.domain.menu.ModifierId
import com.cylerix.mobile.domain.menu.ModifierOptionId
import com.cylerix.mobile.domain.menu.ModifierSpecialGroupId
import com.cylerix.mobile.domain.menu.SubItemsGroupId
import com.cylerix.mobile.domain.menu.SubItemsSpecialGroupId
import com.cylerix.mobile.domain.order.OrderItemModifier
import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderItemModifierOption
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderSubItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import com.cylerix.olo.data.network.doordash.model.DoorDashAddress
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItemModifierGroup
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItemRequest
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItemSubItemGroup
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes; the listener runs on the main-thread executor. A failed task
 * resumes with null instead of throwing, so callers must handle a null result.
 */
suspend fun FirebaseInstanceId.suspendingGetInstanceId(): InstanceIdResult? =
    suspendCancellableCoroutine { continuation ->
        instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD) {
            if (it.isSuccessful) continuation.resume(value = it.result!!)
            else continuation.resume(value = null)
        }
    }

/**
 * Arguments are positional, so their order must match OrderMainItem's constructor. A null remote
 * price becomes zero.
 */
fun RemoteOrderItem.toDomain(): OrderMainItem =
    OrderMainItem(
        id,
        MenuItemId(menuItemId),
        MenuItemLocationId(menuItemLocationId),
        name,
        price ?: BigDecimal.ZERO,
        quantity,
        false,
        notes,
        displayAmount,
        itemSummaryDisplayAmount,
        amount,
        createdDateTime,
        // Merge modifier groups sharing the same special group id into one group
        modifiers
            .toDomain()
            .groupBy { it.groupId }
            .map {
                // The first group of each groupId supplies every field except modifiers, which are
                // all groups' modifiers with that id joined in input order. Example: A(g1, [m1]),
                // B(g1, [m2]), C(g2, [m3]) become A(g1, [m1, m2]) and C(g2, [m3]); groupBy keeps
                // keys in first-seen order.
                it.value.first().copy(
                    modifiers = it.value.fold(listOf<OrderItemModifier>()) { mutableList, orderItemModifierGroup ->
                        mutableList + orderItemModifierGroup.modifiers
                    }.toMutableList()
                )
            },
        subItemsGroups = subItems.toDomain()
    )

@JvmName("toDomain2")
fun List<RemoteOrderItemSubItemGroup>.toDomain(): MutableList<OrderSubItemGroup> =
    map {
        // A null isRollup becomes true, and a null sub-item price becomes zero.
        OrderSubItemGroup(
            SubItemsGroupId(it.id),
            SubItemsSpecialGroupId(it.groupId),
            it.name,
            it.isRollup ?: true,
            true,
            it.items
                .map {
                    OrderSubItem(
                        it.id,
                        MenuItemId(it.menuItemId),
                        MenuItemLocationId(it.menuItemLocationId),
                        it.name,
                        it.price ?: BigDecimal.ZERO,
                        it.quantity,
                        true,
                        it.subItems.toDomain(),
                        it.modifiers.toDomain()
                    )
                }
                .toMutableList()
        )
    }.toMutableList()

/**
 * Each remote option becomes a modifier holding a single option.
 */
@JvmName("toDomain1")
fun List<RemoteOrderItemModifierGroup>.toDomain(): List<OrderItemModifierGroup> =
    map { mod ->
        OrderItemModifierGroup(
            ModifierGroupId(mod.id),
            mod.name,
            false,
            mod.isChoiceList || mod.options.isEmpty(),
            mod.isRollup ?: true,
            ModifierSpecialGroupId(mod.groupId),
            mod.options
                .map {
                    // The modifier and its single option both carry the remote option's price,
                    // with null becoming zero.
                    OrderItemModifier(
                        ModifierId(""),
                        it.name,
                        ModifierGroupItemId(it.groupItemId),
                        it.price ?: BigDecimal.ZERO,
                        ModifierChoiceOptionId(""),
                        false,
                        false,
                        listOf(
                            OrderItemModifierOption(
                                ModifierOptionId(it.optionId),
                                "",
                                it.price ?: BigDecimal.ZERO,
                                false
                            )
                        )
                    )
                }
                .toMutableList()
        )
    }

/**
 * A null receiver returns null without decoding anything. Otherwise the string is Base64-decoded
 * with default flags and read with Java serialization. Because T is reified, the cast is checked,
 * and an object of another type throws ClassCastException. Malformed Base64 makes Base64.decode
 * throw IllegalArgumentException.
 */
@Throws(IOException::class, ClassNotFoundException::class, ClassCastException::class)
inline fun <reified T: Serializable> String?.toObject(): T? =
    this
        ?.run {
            val bis = ByteArrayInputStream(Base64.decode(this, Base64.DEFAULT))
            // The constructor reads the stream header and throws IOException if it is missing or
            // corrupt, before the try block is entered.
            val ois = ObjectInputStream(bis)
            try {
                ois.readObject() as T
            } finally {
                try {
                    ois.close()
                }catch ( e: IOException) {
                    // A close failure is only logged, so it neither replaces the result nor masks
                    // an exception thrown by readObject.
                    Timber.w(e, "toObject failed to close object input stream")
                }
            }
        }

/**
 * Only ids, notes, quantity and the nested groups are sent; name, price and amounts are left out
 * of the request.
 */
fun OrderMainItem.toRemote(): RemoteOrderItemRequest =
    RemoteOrderItemRequest(
        id,
        menuItemId.value,
        menuItemLocationId.value,
        modifiersGroups.toRemote(),
        notes,
        quantity,
        subItemsGroups.toRemote()
    )

fun Address.toDoorDashAddress() =
    DoorDashAddress(
        city,
        provinceCode,
        address1,
        address2,
        zipCode
    )

fun Customer.toEntity(): CustomerEntity =
    CustomerEntity(
        id,
        email,
        fullName,
        engineeringOptionsEnabled,
        pin,
        zipCode,
        phone,
        birthday,
        isLogExceptions,
        facebookProfileId,
        cardCode,
        cardToken,
        isPasswordSet
    )

fun LatLng.toGeoPoint(): GeoPoint =
    GeoPoint(
        latitude,
        longitude
    )

fun GeoPoint.toLatLng(): LatLng =
    LatLng(
        latitude,
        longitude
    )

fun GeoBounds.toLatLngBounds(): LatLngBounds =
    LatLngBounds(
        southwest.toLatLng(),
        northeast.toLatLng()
    )

/**
 * A missing spotsEarned or review count becomes 0, and missing coordinates become 0.0.
 * latitudeLongitude holds latitude at index 0 and longitude at index 1, and a list with fewer than
 * two entries throws IndexOutOfBoundsException. A null deals list gives a count of 0 and no Deal
 * rows.
 */
fun MerchantResponse.toMerchantWithDealsEntity(): MerchantWithDeals {
    val overall = reviews.overall
    // Inside the deals lambda a bare id resolves to the merchant's id, so every Deal row is keyed
    // to its merchant; deal.id is the deal's own id.
    return MerchantWithDeals(
        Merchant(
            id,
            logo,
            title,
            categoryName,
            categoryAlias,
            categoryRootAlias,
            categoryImageUrl,
            program,
            address,
            street,
            city,
            region,
            country,
            postalCode,
            phone,
            web,
            bookNowUrl,
            facebook,
            twitter,
            spotsEarned ?: 0,
            isBirthdayEligible,
            lastSwiped?.toInstant(),
            isCustomer,
            latitudeLongitude?.get(0) ?: 0.0,
            latitudeLongitude?.get(1) ?: 0.0,
            story,
            overall?.numberOfReviews ?: 0,
            overall?.rating ?: 0.0,
            deals?.size ?: 0,
            oloAvailable
        ),
        deals?.map { deal ->
            Deal(
                id,
                deal.id,
                deal.image,
                deal.title,
                deal.type,
                deal.isClaimed,
                deal.validStartDate,
                deal.validEndDate
            )
        } ?: emptyList()
    )
}
