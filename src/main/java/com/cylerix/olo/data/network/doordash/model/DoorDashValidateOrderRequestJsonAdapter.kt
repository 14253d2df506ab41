/*
 * Converts validate-order request objects to and from JSON with Moshi, handing each property to a
 * per-type adapter obtained from the Moshi instance at construction. Reading walks the object's
 * keys once and collects values into locals. A bitmask records which properties with defaults
 * appeared, and the object is then built through the Kotlin defaults constructor, found by
 * reflection and cached. Required properties throw on an explicit null while reading and on
 * absence after the object is closed. Writing emits all nineteen keys in a fixed order through the
 * same adapters and rejects a null request.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DoorDashValidateOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DoorDashValidateOrderRequest>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order. Keys mix camelCase (platform, platformReference, pickupAddress) with
     * snake_case, and a key matches only by its exact name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "platform",
            "platformReference",
            "pickupAddress",
            "pickup_phone_number",
            "pickup_instructions",
            "dropoff_address",
            "customer",
            "dropoff_instructions",
            "order_value",
            "tip",
            "pickup_time",
            "delivery_time",
            "external_delivery_id",
            "contains_alcohol",
            "barcode_scanning_required",
            "num_items",
            "external_store_id",
            "external_business_name",
            "signature_required",
        )

    /**
     * Reused for platform, platformReference and pickupPhoneNumber, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")
    private val doorDashAddressAdapter: JsonAdapter<DoorDashAddress> =
        moshi.adapter(DoorDashAddress::class.java, emptySet(), "pickupAddress")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickupInstructions")
    private val doorDashCustomerAdapter: JsonAdapter<DoorDashCustomer> =
        moshi.adapter(DoorDashCustomer::class.java, emptySet(), "customer")
    /**
     * Primitive int adapter used only for order_value; tip and num_items use the boxed adapter
     * below so that a JSON null can be read for them.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderValueCents")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "tipValueCents")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "pickupTime")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "containsAlcohol")

    @Volatile
    private var constructorRef: Constructor<DoorDashValidateOrderRequest>? = null

    /**
     * Fails with JsonDataException, built by Moshi's Util helpers, when a required property is
     * null or missing. Keys not in options are skipped rather than rejected.
     */
    override fun fromJson(reader: JsonReader): DoorDashValidateOrderRequest {
        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor's defaults.
        var mask = -1

        // For required properties, a null left after the loop can only mean the key never
        // appeared, because an explicit JSON null throws at read time.
        var platform: String? = null
        var platformReference: String? = null
        var pickupAddress: DoorDashAddress? = null
        var pickupPhoneNumber: String? = null
        var pickupInstructions: String? = null
        var dropoffAddress: DoorDashAddress? = null
        var customer: DoorDashCustomer? = null
        var dropoffInstructions: String? = null
        var orderValueCents: Int? = null
        var tipValueCents: Int? = null
        var pickupTime: ZonedDateTime? = null
        var deliveryTime: ZonedDateTime? = null
        var externalDeliveryId: String? = null
        var containsAlcohol: Boolean? = null
        var barcodeScanningRequired: Boolean? = null
        var numItems: Int? = null
        var externalStoreId: String? = null
        var externalBusinessName: String? = null
        var signatureRequired: Boolean? = null

        while (reader.hasNext()) {
            // A key repeated in the input is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                    // Bit n matches constructor parameter n. For example, reading platform clears
                    // bit 0 and reading pickup_instructions clears bit 4, turning -1 into
                    // 0xFFFFFFEE: those two take the read values and every other parameter with a
                    // default keeps it.
                    mask = mask and 0xFFFFFFFEL.toInt()
                }
                // Required properties clear no bit; their presence is checked instead when the
                // constructor arguments are assembled.
                1 -> platformReference = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platformReference", "platformReference", reader)

                2 -> pickupAddress = doorDashAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickupAddress", "pickupAddress", reader)

                3 -> pickupPhoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickupPhoneNumber", "pickup_phone_number", reader)

                4 -> {
                    pickupInstructions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEFL.toInt()
                }

                5 -> dropoffAddress = doorDashAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dropoffAddress", "dropoff_address", reader)

                6 -> customer = doorDashCustomerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customer", "customer", reader)

                7 -> {
                    dropoffInstructions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7FL.toInt()
                }

                8 -> orderValueCents = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderValueCents", "order_value", reader)

                9 -> tipValueCents = nullableIntAdapter.fromJson(reader)
                10 -> {
                    pickupTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFFL.toInt()
                }

                11 -> {
                    deliveryTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FFL.toInt()
                }

                12 -> {
                    externalDeliveryId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFFL.toInt()
                }

                13 -> {
                    containsAlcohol = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFFL.toInt()
                }

                14 -> {
                    barcodeScanningRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFFL.toInt()
                }

                15 -> {
                    numItems = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFF7FFFL.toInt()
                }

                16 -> {
                    externalStoreId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFEFFFFL.toInt()
                }

                17 -> {
                    externalBusinessName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFDFFFFL.toInt()
                }

                18 -> {
                    signatureRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFFL.toInt()
                }

                -1 -> {
                    // The name must be consumed before skipValue discards its value, which may be
                    // a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list is the nineteen properties, then an Int for the mask and Kotlin's
        // DefaultConstructorMarker. Together these select the synthetic constructor that applies
        // the defaults.
        val localConstructor = constructorRef ?: DoorDashValidateOrderRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            DoorDashAddress::class.java,
            String::class.java,
            String::class.java,
            DoorDashAddress::class.java,
            DoorDashCustomer::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            ZonedDateTime::class.java,
            ZonedDateTime::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The argument order must match the parameter types above. A missing required property
        // throws here. Platform may still be null at this point, because its bit is still set and
        // the constructor then uses its default. The marker argument is always passed as null.
        return localConstructor.newInstance(
            platform,
            platformReference ?: throw Util.missingProperty("platformReference", "platformReference", reader),
            pickupAddress ?: throw Util.missingProperty("pickupAddress", "pickupAddress", reader),
            pickupPhoneNumber ?: throw Util.missingProperty("pickupPhoneNumber", "pickup_phone_number", reader),
            pickupInstructions,
            dropoffAddress ?: throw Util.missingProperty("dropoffAddress", "dropoff_address", reader),
            customer ?: throw Util.missingProperty("customer", "customer", reader),
            dropoffInstructions,
            orderValueCents ?: throw Util.missingProperty("orderValueCents", "order_value", reader),
            tipValueCents,
            pickupTime,
            deliveryTime,
            externalDeliveryId,
            containsAlcohol,
            barcodeScanningRequired,
            numItems,
            externalStoreId,
            externalBusinessName,
            signatureRequired,
            mask,
            null,
        )
    }

    /**
     * Keys are written in the same order as options, using the JSON names rather than the Kotlin
     * property names.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DoorDashValidateOrderRequest?,
    ) {
        // Rejects a null request outright; callers that need null output must wrap this adapter
        // with nullSafe().
        val request = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, request.platform)
        writer.name("platformReference")
        stringAdapter.toJson(writer, request.platformReference)
        writer.name("pickupAddress")
        doorDashAddressAdapter.toJson(writer, request.pickupAddress)
        writer.name("pickup_phone_number")
        stringAdapter.toJson(writer, request.pickupPhoneNumber)
        writer.name("pickup_instructions")
        // Nullable properties are still written. When the value is null, whether the key stays in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, request.pickupInstructions)
        writer.name("dropoff_address")
        doorDashAddressAdapter.toJson(writer, request.dropoffAddress)
        writer.name("customer")
        doorDashCustomerAdapter.toJson(writer, request.customer)
        writer.name("dropoff_instructions")
        nullableStringAdapter.toJson(writer, request.dropoffInstructions)
        writer.name("order_value")
        intAdapter.toJson(writer, request.orderValueCents)
        writer.name("tip")
        nullableIntAdapter.toJson(writer, request.tipValueCents)
        writer.name("pickup_time")
        nullableZonedDateTimeAdapter.toJson(writer, request.pickupTime)
        writer.name("delivery_time")
        nullableZonedDateTimeAdapter.toJson(writer, request.deliveryTime)
        writer.name("external_delivery_id")
        nullableStringAdapter.toJson(writer, request.externalDeliveryId)
        writer.name("contains_alcohol")
        nullableBooleanAdapter.toJson(writer, request.containsAlcohol)
        writer.name("barcode_scanning_required")
        nullableBooleanAdapter.toJson(writer, request.barcodeScanningRequired)
        writer.name("num_items")
        nullableIntAdapter.toJson(writer, request.numItems)
        writer.name("external_store_id")
        nullableStringAdapter.toJson(writer, request.externalStoreId)
        writer.name("external_business_name")
        nullableStringAdapter.toJson(writer, request.externalBusinessName)
        writer.name("signature_required")
        nullableBooleanAdapter.toJson(writer, request.signatureRequired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoorDashValidateOrderRequest)"
}
