/*
 * Converts between JSON objects with snake_case keys and DoorDashCreateDeliveryRequest. fromJson
 * matches each key against one options table and decodes the value with a per-type adapter built
 * in the constructor. It records in a bit mask which default-capable parameters were present, then
 * builds the object through a cached reflective constructor that takes that mask. toJson walks the
 * same properties in the same order and writes each under its JSON name. The adapters and the
 * cached constructor are the only state shared between calls.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Every adapter below is looked up once, when this adapter is created, so the given Moshi must be
 * able to supply all of them or construction fails.
 */
class DoorDashCreateDeliveryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DoorDashCreateDeliveryRequest>() {
  /**
   * Key order fixes the index selectName returns, and fromJson's branches and mask bits rely on
   * those indexes: 0 is "platform", 9 is "items", 27 is "is_contactless_delivery". Inserting a
   * name shifts every case after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform",
      "platform_reference", "pickup_address", "pickup_phone_number", "dropoff_address", "customer",
      "order_value", "pickup_time", "delivery_time", "items", "team_lift_required",
      "barcode_scanning_required", "pickup_business_name", "pickup_instructions",
      "dropoff_instructions", "order_volume", "tip", "external_delivery_id", "driver_reference_tag",
      "external_business_name", "external_store_id", "contains_alcohol", "requires_catering_setup",
      "num_items", "signature_required", "allow_unattended_delivery", "delivery_metadata",
      "is_contactless_delivery")

  /**
   * One non-null String adapter serves every required string property. The last argument only
   * labels Moshi's error if the lookup fails, so "platform" does not tie it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val doorDashAddressAdapter: JsonAdapter<DoorDashAddress> =
      moshi.adapter(DoorDashAddress::class.java, emptySet(), "pickupAddress")

  private val doorDashCustomerAdapter: JsonAdapter<DoorDashCustomer> =
      moshi.adapter(DoorDashCustomer::class.java, emptySet(), "customer")

  /**
   * Primitive int adapter: order_value and num_items must be JSON numbers that fit an int, and
   * Moshi rejects fractional or out-of-range values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderValueCents")

  /**
   * Moshi has no built-in ZonedDateTime support, so the given Moshi must carry an adapter for it
   * or this lookup fails at construction.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "pickupTime")

  /**
   * List elements are decoded untyped by Moshi's object adapter, as maps, lists, strings, doubles
   * or booleans.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "items")

  /**
   * javaObjectType selects boxed Boolean so JSON null passes through, unlike booleanAdapter below,
   * which uses primitive boolean.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "teamLiftRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickupInstructions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderVolume")

  /**
   * Accepts any JSON value, so delivery_metadata keeps whatever nested maps or lists arrive.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "deliveryMetadata")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isContactlessDelivery")

  @Volatile
  private var constructorRef: Constructor<DoorDashCreateDeliveryRequest>? = null

  public override fun fromJson(reader: JsonReader): DoorDashCreateDeliveryRequest {
    // All 32 bits start set. Each default-capable parameter clears the bit matching its options
    // index once its key is read. For example, reading only "platform" and "items" leaves
    // 0xfffffdfe.
    var mask: Int = 0xffffffff.toInt()
    // Each local stays null until its key appears, so after the loop null means the key was
    // absent, or, for nullable properties, explicitly null.
    var platform: String? = null
    var platformReference: String? = null
    var pickupAddress: DoorDashAddress? = null
    var pickupPhoneNumber: String? = null
    var dropoffAddress: DoorDashAddress? = null
    var customer: DoorDashCustomer? = null
    var orderValueCents: Int? = null
    var pickupTime: ZonedDateTime? = null
    var deliveryTime: ZonedDateTime? = null
    var items: List<Any>? = null
    var teamLiftRequired: Boolean? = null
    var barcodeScanningRequired: Boolean? = null
    var pickupBusinessName: String? = null
    var pickupInstructions: String? = null
    var dropoffInstructions: String? = null
    var orderVolume: Int? = null
    var tip: Int? = null
    var externalDeliveryId: String? = null
    var driverReferenceTag: String? = null
    var externalBusinessName: String? = null
    var externalStoreId: String? = null
    var containsAlcohol: Boolean? = null
    var requiresCateringSetup: Boolean? = null
    var numItems: Int? = null
    var signatureRequired: Boolean? = null
    var allowUnattendedDelivery: Boolean? = null
    var deliveryMetadata: Any? = null
    var isContactlessDelivery: Boolean? = null
    // The next token must be a JSON object; any other token makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, each occurrence is decoded and the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected rather than stored, but the key may be left out. Bit 0 is
          // cleared only when the key is present, so an absent platform leaves the constructor to
          // supply its value.
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          platformReference = stringAdapter.fromJson(reader) ?: throw
              // This required property has no mask bit. If the key is absent the local stays null,
              // and the missingProperty check at construction throws.
              Util.unexpectedNull("platformReference", "platform_reference", reader)
        }

        2 -> {
          pickupAddress = doorDashAddressAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pickupAddress", "pickup_address", reader)
        }

        3 -> {
          pickupPhoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pickupPhoneNumber", "pickup_phone_number", reader)
        }

        4 -> {
          dropoffAddress = doorDashAddressAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dropoffAddress", "dropoff_address", reader)
        }

        5 -> {
          customer = doorDashCustomerAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("customer", "customer", reader)
        }

        6 -> {
          orderValueCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "orderValueCents", "order_value", reader)
        }

        7 -> {
          // pickupTime and deliveryTime accept JSON null and have no mask bit, so whatever was
          // read, or null when absent, goes straight to the constructor.
          pickupTime = nullableZonedDateTimeAdapter.fromJson(reader)
        }

        8 -> {
          deliveryTime = nullableZonedDateTimeAdapter.fromJson(reader)
        }

        9 -> {
          items = nullableListOfAnyAdapter.fromJson(reader)
          // 0xfffffdff clears bit 9, matching index 9 in options.
          mask = mask and 0xfffffdff.toInt()
        }

        10 -> {
          teamLiftRequired = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }

        11 -> {
          barcodeScanningRequired = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }

        12 -> {
          pickupBusinessName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pickupBusinessName", "pickup_business_name", reader)
        }

        13 -> {
          // An explicit JSON null still clears bit 13, so null is passed as the chosen value;
          // leaving the key out keeps the bit set instead.
          pickupInstructions = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }

        14 -> {
          dropoffInstructions = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }

        15 -> {
          orderVolume = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }

        16 -> {
          tip = nullableIntAdapter.fromJson(reader)
        }

        17 -> {
          externalDeliveryId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }

        18 -> {
          driverReferenceTag = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }

        19 -> {
          externalBusinessName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("externalBusinessName", "external_business_name", reader)
        }

        20 -> {
          externalStoreId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffefffff.toInt()
        }

        21 -> {
          containsAlcohol = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffdfffff.toInt()
        }

        22 -> {
          requiresCateringSetup = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffbfffff.toInt()
        }

        23 -> {
          // num_items must be a non-null int, because it is read through the primitive adapter.
          numItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numItems",
              "num_items", reader)
        }

        24 -> {
          signatureRequired = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfeffffff.toInt()
        }

        25 -> {
          allowUnattendedDelivery = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfdffffff.toInt()
        }

        26 -> {
          deliveryMetadata = nullableAnyAdapter.fromJson(reader)
          mask = mask and 0xfbffffff.toInt()
        }

        27 -> {
          // is_contactless_delivery is the only required Boolean. It has no mask bit, so its
          // absence fails at construction.
          isContactlessDelivery = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isContactlessDelivery", "is_contactless_delivery", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop the unknown key together with its whole value, nested
          // structures included, so extra keys do not fail parsing.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader just past this object for any
    // enclosing parse.
    reader.endObject()
    // The parameter list is the 28 properties in declaration order, then an int mask and the
    // DefaultConstructorMarker, matching the constructor Kotlin emits for default arguments.
    // javaPrimitiveType marks the primitive parameters. If the class's parameters change, this
    // list must change with them or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DoorDashCreateDeliveryRequest> = this.constructorRef ?:
        DoorDashCreateDeliveryRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, DoorDashAddress::class.java, String::class.java,
        DoorDashAddress::class.java, DoorDashCustomer::class.java, Int::class.javaPrimitiveType,
        ZonedDateTime::class.java, ZonedDateTime::class.java, List::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Any::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the found constructor so later calls skip the reflective lookup.
            this.constructorRef = it }
    // Required properties are checked only here, after the whole object is read, so
    // missingProperty reports the first absent one in parameter order, along with the reader's
    // path. Optional values go in as read, and the mask decides which parameters get defaults.
    // Exceptions thrown inside the constructor arrive wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        platform,
        platformReference ?: throw
            Util.missingProperty("platformReference", "platform_reference", reader),
        pickupAddress ?: throw Util.missingProperty("pickupAddress", "pickup_address", reader),
        pickupPhoneNumber ?: throw
            Util.missingProperty("pickupPhoneNumber", "pickup_phone_number", reader),
        dropoffAddress ?: throw Util.missingProperty("dropoffAddress", "dropoff_address", reader),
        customer ?:
            throw Util.missingProperty("customer", "customer", reader),
        orderValueCents ?: throw Util.missingProperty("orderValueCents", "order_value", reader),
        pickupTime,
        deliveryTime,
        items,
        teamLiftRequired,
        barcodeScanningRequired,
        pickupBusinessName ?: throw
            Util.missingProperty("pickupBusinessName", "pickup_business_name", reader),
        // param: pickupInstructions
        pickupInstructions,
        // param: dropoffInstructions
        dropoffInstructions,
        // param: orderVolume
        orderVolume,
        // param: tip
        tip,
        // param: externalDeliveryId
        externalDeliveryId,
        // param: driverReferenceTag
        driverReferenceTag,
        externalBusinessName ?: throw Util.missingProperty("externalBusinessName",
            "external_business_name", reader),
        externalStoreId,
        containsAlcohol,
        requiresCateringSetup,
        numItems ?: throw Util.missingProperty("numItems", "num_items", reader),
        signatureRequired,
        allowUnattendedDelivery,
        deliveryMetadata,
        isContactlessDelivery ?: throw Util.missingProperty("isContactlessDelivery",
            "is_contactless_delivery", reader),
        /* The mask tells the synthetic constructor which parameters were read; it takes a
            DefaultConstructorMarker as its last argument. */
        mask,
        /* The DefaultConstructorMarker argument is always null */
        null
    )
  }

  /**
   * Writes the properties in options order, under the same names fromJson reads. A null request is
   * refused rather than written as JSON null; wrapping the adapter with nullSafe() handles that
   * case.
   */
  public override fun toJson(writer: JsonWriter, value_: DoorDashCreateDeliveryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object; it must be balanced by the endObject at the end, or the writer is left
    // inside it.
    writer.beginObject()
    // Each name is written before its value. With the writer's serializeNulls left false, a name
    // followed by a null value is dropped, so null optional properties are omitted from the
    // output.
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("platform_reference")
    stringAdapter.toJson(writer, value_.platformReference)
    writer.name("pickup_address")
    doorDashAddressAdapter.toJson(writer, value_.pickupAddress)
    writer.name("pickup_phone_number")
    stringAdapter.toJson(writer, value_.pickupPhoneNumber)
    writer.name("dropoff_address")
    doorDashAddressAdapter.toJson(writer, value_.dropoffAddress)
    writer.name("customer")
    doorDashCustomerAdapter.toJson(writer, value_.customer)
    writer.name("order_value")
    // The primitive int adapter writes order_value as a plain number; it is always present because
    // the property is non-null.
    intAdapter.toJson(writer, value_.orderValueCents)
    writer.name("pickup_time")
    nullableZonedDateTimeAdapter.toJson(writer, value_.pickupTime)
    writer.name("delivery_time")
    nullableZonedDateTimeAdapter.toJson(writer, value_.deliveryTime)
    writer.name("items")
    nullableListOfAnyAdapter.toJson(writer, value_.items)
    writer.name("team_lift_required")
    nullableBooleanAdapter.toJson(writer, value_.teamLiftRequired)
    writer.name("barcode_scanning_required")
    nullableBooleanAdapter.toJson(writer, value_.barcodeScanningRequired)
    writer.name("pickup_business_name")
    stringAdapter.toJson(writer, value_.pickupBusinessName)
    writer.name("pickup_instructions")
    nullableStringAdapter.toJson(writer, value_.pickupInstructions)
    writer.name("dropoff_instructions")
    nullableStringAdapter.toJson(writer, value_.dropoffInstructions)
    writer.name("order_volume")
    nullableIntAdapter.toJson(writer, value_.orderVolume)
    writer.name("tip")
    nullableIntAdapter.toJson(writer, value_.tipValueCents)
    writer.name("external_delivery_id")
    nullableStringAdapter.toJson(writer, value_.externalDeliveryId)
    writer.name("driver_reference_tag")
    nullableStringAdapter.toJson(writer, value_.driverReferenceTag)
    writer.name("external_business_name")
    stringAdapter.toJson(writer, value_.externalBusinessName)
    writer.name("external_store_id")
    nullableStringAdapter.toJson(writer, value_.externalStoreId)
    writer.name("contains_alcohol")
    nullableBooleanAdapter.toJson(writer, value_.containsAlcohol)
    writer.name("requires_catering_setup")
    nullableBooleanAdapter.toJson(writer, value_.requiresCateringSetup)
    writer.name("num_items")
    intAdapter.toJson(writer, value_.numItems)
    writer.name("signature_required")
    nullableBooleanAdapter.toJson(writer, value_.signatureRequired)
    writer.name("allow_unattended_delivery")
    nullableBooleanAdapter.toJson(writer, value_.allowUnattendedDelivery)
    writer.name("delivery_metadata")
    nullableAnyAdapter.toJson(writer, value_.deliveryMetadata)
    writer.name("is_contactless_delivery")
    // is_contactless_delivery is always written, as a JSON true or false.
    booleanAdapter.toJson(writer, value_.isContactlessDelivery)
    writer.endObject()
  }

  /**
   * Labels the adapter in logs and debug output as
   * "GeneratedJsonAdapter(DoorDashCreateDeliveryRequest)". The 62 is only the builder's starting
   * capacity.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("DoorDashCreateDeliveryRequest").append(')') }
}
