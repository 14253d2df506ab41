/*
 * Converts merchant JSON objects to RemoteMerchant values and back with Moshi. fromJson walks the
 * object's keys once and matches each name against the options table by index. It decodes each
 * value with the shared adapter for that field's type and holds it in a local variable. It then
 * checks the required fields and builds the result through a reflective constructor that is looked
 * up once and cached in constructorRef. toJson writes the same keys, in the same order, from a
 * RemoteMerchant's properties, and the per-type adapters come from the Moshi instance once, at
 * construction.
 */
package com.cylerix.olo.data.network.model.merchant

import com.cylerix.olo.data.network.model.order.RemoteOrderTypeIds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Keeps one adapter per distinct field type rather than one per field, so stringAdapter alone
 * serves every String property; apart from the cached constructor, an instance keeps no state
 * between calls.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "unused")
public class RemoteMerchantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteMerchant>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order, and adding or reordering a name means renumbering those
     * branches. Three JSON names differ from the property they fill: "zip" fills zipCode,
     * "oloPauseUntil" fills pauseUntil and "doorDashDriveDelivery" fills doorDashDelivery.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "merchantId", "asapOnly",
        "cyleRixLoyaltyEnabled", "orgName", "currentTimestamp", "name", "street1", "street2", "city",
        "state", "zip", "addressGeometry", "phone", "orderTypeIds", "schedule", "oloPauseUntil",
        "pickupLeadTimeMinutes", "deliveryLeadTimeMinutes", "deliveryMinAmount", "maxOrderAmount",
        "giftCardPaymentEnabled", "giftCardTippable", "pickupPayLaterEnabled",
        "deliveryPayLaterEnabled", "allowGuestCheckout", "confirmEmailBcc", "featuredMenuGroupId",
        "doorDashDriveDelivery", "orderPacingEnabled")

    /**
     * The last argument is the name of the first field using this adapter, yet the same instance
     * decodes every String field, the required ones as well as confirmEmailBcc and
     * featuredMenuGroupId.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "asapOnly")

    /**
     * Asks for Boolean's object type, so a JSON null arrives as a Kotlin null; for booleanAdapter
     * fields the callers reject that null instead.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cyleRixLoyaltyEnabled")

    val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "currentTimestamp")

    val remoteAddressGeometryAdapter:
            JsonAdapter<RemoteAddressGeometry> =
        moshi.adapter(RemoteAddressGeometry::class.java, emptySet(), "addressGeometry")

    val remoteOrderTypeIdsAdapter:
            JsonAdapter<RemoteOrderTypeIds> =
        moshi.adapter(RemoteOrderTypeIds::class.java, emptySet(), "orderTypeIds")

    /**
     * newParameterizedType builds the type List<RemoteSchedule>, so Moshi picks an adapter that
     * decodes each element as a RemoteSchedule rather than as a raw map.
     */
    val nullableListOfRemoteScheduleAdapter:
            JsonAdapter<List<RemoteSchedule>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSchedule::class.java),
            emptySet(), "schedule")

    /**
     * Same ZonedDateTime type as zonedDateTimeAdapter, but typed nullable; the difference lies in
     * the callers, which keep a null pauseUntil and reject a null currentTimestamp.
     */
    val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "pauseUntil")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "pickupLeadTimeMinutes")

    val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "deliveryMinAmount")

    val nullableRemoteDoorDashDeliveryAdapter:
            JsonAdapter<RemoteDoorDashDelivery?> =
        moshi.adapter(RemoteDoorDashDelivery::class.java, emptySet(), "doorDashDelivery")

    /**
     * The constructor is looked up reflectively on the first fromJson and reused afterwards;
     * Volatile makes a stored value visible to other threads, and two threads racing both look up
     * the same constructor, so either write serves.
     */
    @Volatile
    var constructorRef: Constructor<RemoteMerchant>? = null

    /**
     * 41 is only a StringBuilder capacity hint; the text names the type this adapter converts.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteMerchant").append(')') }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. A required key
     * holding null fails at once through unexpectedNull, while a required key that never appears
     * fails through missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): RemoteMerchant {
        var id: String? = null
        var merchantId: String? = null
        var asapOnly: Boolean? = null
        var cyleRixLoyaltyEnabled: Boolean? = null
        var orgName: String? = null
        var currentTimestamp: ZonedDateTime? = null
        var name: String? = null
        var street1: String? = null
        var street2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var addressGeometry: RemoteAddressGeometry? = null
        var phone: String? = null
        var orderTypeIds: RemoteOrderTypeIds? = null
        var schedule: List<RemoteSchedule>? = null
        var pauseUntil: ZonedDateTime? = null
        var pickupLeadTimeMinutes: Long? = null
        var deliveryLeadTimeMinutes: Long? = null
        var deliveryMinAmount: BigDecimal? = null
        var maxOrderAmount: BigDecimal? = null
        var giftCardPaymentEnabled: Boolean? = null
        var giftCardTippable: Boolean? = null
        var pickupPayLaterEnabled: Boolean? = null
        var deliveryPayLaterEnabled: Boolean? = null
        var allowGuestCheckout: Boolean? = null
        var confirmEmailBcc: String? = null
        var featuredMenuGroupId: String? = null
        var doorDashDelivery: RemoteDoorDashDelivery? = null
        var orderPacingEnabled: Boolean? = null
        // Bit i stands for constructor parameter i, and a set bit tells Kotlin's default-arguments
        // constructor to use that parameter's declared default instead of the passed argument.
        // Starting at -1 sets all 32 bits, and only the schedule bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                // Required field: a JSON null stops parsing here, and the error names both the
                // Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
                        "merchantId", reader)

                2 -> asapOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asapOnly",
                        "asapOnly", reader)

                // Nullable field with no mask bit cleared: a JSON null and an absent key both
                // leave null, so the constructor cannot tell them apart.
                3 -> cyleRixLoyaltyEnabled = nullableBooleanAdapter.fromJson(reader)

                4 -> orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName",
                        "orgName", reader)

                5 -> currentTimestamp = zonedDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentTimestamp", "currentTimestamp", reader)

                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                7 -> street1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street1",
                        "street1", reader)

                8 -> street2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street2",
                        "street2", reader)

                9 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)

                10 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)

                // The property is zipCode but the JSON key is "zip", so the two names passed to
                // the error differ.
                11 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
                        "zip", reader)

                12 -> addressGeometry = remoteAddressGeometryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("addressGeometry", "addressGeometry", reader)

                13 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)

                14 -> orderTypeIds = remoteOrderTypeIdsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderTypeIds", "orderTypeIds", reader)

                // schedule is constructor parameter 15 (counting from id as 0), so its mask bit is
                // 0x8000.
                15 -> {
                    schedule = nullableListOfRemoteScheduleAdapter.fromJson(reader)
                    // $mask inv 0x8000 and $mask
                    mask0 = mask0 and 0xffff7fffL.toInt()
                }

                // Filled from the JSON key "oloPauseUntil"; null or absent leaves null.
                16 -> pauseUntil = nullableZonedDateTimeAdapter.fromJson(reader)

                // Held in a boxed Long so that null can mean "not seen yet"; the value is unboxed
                // when passed to the constructor's primitive long parameter.
                17 -> pickupLeadTimeMinutes = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pickupLeadTimeMinutes", "pickupLeadTimeMinutes",
                                reader)

                18 -> deliveryLeadTimeMinutes = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deliveryLeadTimeMinutes", "deliveryLeadTimeMinutes",
                                reader)

                // Both amounts are optional: a null or absent key passes null to the constructor.
                19 -> deliveryMinAmount = nullableBigDecimalAdapter.fromJson(reader)

                20 -> maxOrderAmount = nullableBigDecimalAdapter.fromJson(reader)

                21 -> giftCardPaymentEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("giftCardPaymentEnabled", "giftCardPaymentEnabled",
                                reader)

                22 -> giftCardTippable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("giftCardTippable", "giftCardTippable", reader)

                23 -> pickupPayLaterEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pickupPayLaterEnabled", "pickupPayLaterEnabled",
                                reader)

                24 -> deliveryPayLaterEnabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deliveryPayLaterEnabled", "deliveryPayLaterEnabled",
                                reader)

                25 -> allowGuestCheckout = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allowGuestCheckout", "allowGuestCheckout", reader)

                26 -> confirmEmailBcc = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("confirmEmailBcc", "confirmEmailBcc", reader)

                27 -> featuredMenuGroupId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("featuredMenuGroupId", "featuredMenuGroupId",
                                reader)

                // Filled from the JSON key "doorDashDriveDelivery"; null or absent leaves null.
                28 -> doorDashDelivery = nullableRemoteDoorDashDeliveryAdapter.fromJson(reader)

                29 -> orderPacingEnabled = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means every key has been seen before the required-field checks
        // below run.
        reader.endObject()
        // The parameter types must match RemoteMerchant's default-arguments constructor exactly:
        // the 30 property types in declaration order, primitive types for the non-null Long and
        // Boolean properties, object types for the nullable Booleans, then the Int mask and the
        // marker class. Any change to RemoteMerchant's parameters makes this lookup throw
        // NoSuchMethodException.
        val constructor = constructorRef ?: RemoteMerchant::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.java,
                Boolean::class.javaObjectType, String::class.java, ZonedDateTime::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, RemoteAddressGeometry::class.java,
                String::class.java, RemoteOrderTypeIds::class.java, List::class.java,
                ZonedDateTime::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, BigDecimal::class.java, BigDecimal::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                RemoteDoorDashDelivery::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Required values are checked in parameter order, so the first absent one throws and a
        // payload missing several keys reports only the earliest. Nullable values and the mask
        // pass straight through, and the final null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            asapOnly ?: throw Util.missingProperty("asapOnly", "asapOnly", reader),
            cyleRixLoyaltyEnabled,
            orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
            currentTimestamp ?: throw Util.missingProperty("currentTimestamp", "currentTimestamp",
                    reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            street1 ?: throw Util.missingProperty("street1", "street1", reader),
            street2 ?: throw Util.missingProperty("street2", "street2", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            zipCode ?: throw Util.missingProperty("zipCode", "zip", reader),
            addressGeometry ?: throw Util.missingProperty("addressGeometry", "addressGeometry",
                    reader),
            phone ?: throw Util.missingProperty("phone", "phone", reader),
            orderTypeIds ?: throw Util.missingProperty("orderTypeIds", "orderTypeIds", reader),
            schedule,
            pauseUntil,
            pickupLeadTimeMinutes ?: throw Util.missingProperty("pickupLeadTimeMinutes",
                        "pickupLeadTimeMinutes", reader),
            deliveryLeadTimeMinutes ?: throw Util.missingProperty("deliveryLeadTimeMinutes",
                        "deliveryLeadTimeMinutes", reader),
            deliveryMinAmount,
            maxOrderAmount,
            giftCardPaymentEnabled ?: throw Util.missingProperty("giftCardPaymentEnabled",
                        "giftCardPaymentEnabled", reader),
            giftCardTippable ?: throw Util.missingProperty("giftCardTippable", "giftCardTippable",
                    reader),
            pickupPayLaterEnabled ?: throw Util.missingProperty("pickupPayLaterEnabled",
                        "pickupPayLaterEnabled", reader),
            deliveryPayLaterEnabled ?: throw Util.missingProperty("deliveryPayLaterEnabled",
                        "deliveryPayLaterEnabled", reader),
            allowGuestCheckout ?: throw Util.missingProperty("allowGuestCheckout",
                        "allowGuestCheckout", reader),
            confirmEmailBcc ?: throw Util.missingProperty("confirmEmailBcc", "confirmEmailBcc",
                    reader),
            featuredMenuGroupId ?: throw Util.missingProperty("featuredMenuGroupId",
                        "featuredMenuGroupId", reader),
            doorDashDelivery,
            orderPacingEnabled,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    /**
     * Writes every property under the JSON key fromJson reads it from, in options order, so the
     * output parses back into equal values. A null RemoteMerchant is rejected because this adapter
     * does not handle null itself.
     */
    override fun toJson(writer: JsonWriter, value: RemoteMerchant?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.name("asapOnly")
        booleanAdapter.toJson(writer, value.asapOnly)
        writer.name("cyleRixLoyaltyEnabled")
        nullableBooleanAdapter.toJson(writer, value.cyleRixLoyaltyEnabled)
        writer.name("orgName")
        stringAdapter.toJson(writer, value.orgName)
        writer.name("currentTimestamp")
        zonedDateTimeAdapter.toJson(writer, value.currentTimestamp)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("street1")
        stringAdapter.toJson(writer, value.street1)
        writer.name("street2")
        stringAdapter.toJson(writer, value.street2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        // zipCode goes out under "zip", the key fromJson maps back to zipCode.
        writer.name("zip")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("addressGeometry")
        remoteAddressGeometryAdapter.toJson(writer, value.addressGeometry)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("orderTypeIds")
        remoteOrderTypeIdsAdapter.toJson(writer, value.orderTypeIds)
        writer.name("schedule")
        // Nullable properties go through nullable adapters; whether a null name/value pair
        // actually appears depends on the writer's serializeNulls setting.
        nullableListOfRemoteScheduleAdapter.toJson(writer, value.schedule)
        // pauseUntil goes out under "oloPauseUntil", matching options index 16.
        writer.name("oloPauseUntil")
        nullableZonedDateTimeAdapter.toJson(writer, value.pauseUntil)
        writer.name("pickupLeadTimeMinutes")
        longAdapter.toJson(writer, value.pickupLeadTimeMinutes)
        writer.name("deliveryLeadTimeMinutes")
        longAdapter.toJson(writer, value.deliveryLeadTimeMinutes)
        writer.name("deliveryMinAmount")
        nullableBigDecimalAdapter.toJson(writer, value.deliveryMinAmount)
        writer.name("maxOrderAmount")
        nullableBigDecimalAdapter.toJson(writer, value.maxOrderAmount)
        writer.name("giftCardPaymentEnabled")
        booleanAdapter.toJson(writer, value.giftCardPaymentEnabled)
        writer.name("giftCardTippable")
        booleanAdapter.toJson(writer, value.giftCardTippable)
        writer.name("pickupPayLaterEnabled")
        booleanAdapter.toJson(writer, value.pickupPayLaterEnabled)
        writer.name("deliveryPayLaterEnabled")
        booleanAdapter.toJson(writer, value.deliveryPayLaterEnabled)
        writer.name("allowGuestCheckout")
        booleanAdapter.toJson(writer, value.allowGuestCheckout)
        writer.name("confirmEmailBcc")
        stringAdapter.toJson(writer, value.confirmEmailBcc)
        writer.name("featuredMenuGroupId")
        stringAdapter.toJson(writer, value.featuredMenuGroupId)
        // doorDashDelivery goes out under "doorDashDriveDelivery", matching options index 28.
        writer.name("doorDashDriveDelivery")
        nullableRemoteDoorDashDeliveryAdapter.toJson(writer, value.doorDashDelivery)
        // The last key written; endObject below closes the object that beginObject opened, after
        // all 30 pairs.
        writer.name("orderPacingEnabled")
        nullableBooleanAdapter.toJson(writer, value.orderPacingEnabled)
        writer.endObject()
    }
}
