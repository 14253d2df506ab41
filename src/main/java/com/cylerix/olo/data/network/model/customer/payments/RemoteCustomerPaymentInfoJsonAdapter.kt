/*
 * Reads and writes one saved-payment JSON object as a RemoteCustomerPaymentInfo. The nested
 * "address" object and the optional "account" object go to the adapters this Moshi instance
 * supplies for RemoteBillingAddress and RemotePaymentAccount. Seven adapters are looked up once at
 * construction and reused on every call. fromJson collects the eleven keys into nullable locals
 * and throws as soon as a required key holds JSON null. After the object closes, it throws for any
 * of the seven required keys that never appeared.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCustomerPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCustomerPaymentInfo>() {
    /**
     * Branch numbers in fromJson are positions in this list: "address" is index 4 and fills
     * billingAddress, and "cc_expiration" is index 9. Reordering names without renumbering the
     * branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cc_type", "vendor_id",
            "is_default", "address", "address_id", "cc_last_four", "email", "account", "cc_expiration",
            "vendor")

    /**
     * Primitive int class; because id is required, a null result is turned into an error in
     * fromJson rather than a default 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by the four required strings: ccType, ccLastFour, ccExpiration and vendor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ccType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "vendorId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isDefault")

    /**
     * The nested address is parsed by whichever adapter Moshi supplies for RemoteBillingAddress;
     * if that is RemoteBillingAddressJsonAdapter, its own id and postal_code checks apply inside.
     */
    private val remoteBillingAddressAdapter: JsonAdapter<RemoteBillingAddress> =
            moshi.adapter(RemoteBillingAddress::class.java, emptySet(), "billingAddress")

    /**
     * Boxed Int so address_id can be absent or null without becoming 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "addressId")

    /**
     * A missing account and a JSON-null account both leave the property null.
     */
    private val nullableRemotePaymentAccountAdapter: JsonAdapter<RemotePaymentAccount?> =
            moshi.adapter(RemotePaymentAccount::class.java, emptySet(), "account")

    /**
     * Keys may come in any order, a repeated key keeps its last value, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): RemoteCustomerPaymentInfo {
        var id: Int? = null
        var ccType: String? = null
        var vendorId: String? = null
        var isDefault: Boolean? = null
        var billingAddress: RemoteBillingAddress? = null
        var addressId: Int? = null
        var ccLastFour: String? = null
        var email: String? = null
        var account: RemotePaymentAccount? = null
        var ccExpiration: String? = null
        var vendor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so skipName and then
                    // skipValue move past the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key is checked right after it is read, so "id": null fails with
                // unexpectedNull before any later keys are read.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    ccType = stringAdapter.fromJson(reader)
                    if (ccType == null) {
                        throw Util.unexpectedNull("ccType", "cc_type", reader)
                    }
                }
                2 -> vendorId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader)
                    }
                }
                4 -> {
                    billingAddress = remoteBillingAddressAdapter.fromJson(reader)
                    if (billingAddress == null) {
                        throw Util.unexpectedNull("billingAddress", "address", reader)
                    }
                }
                5 -> addressId = nullableIntAdapter.fromJson(reader)
                6 -> {
                    ccLastFour = stringAdapter.fromJson(reader)
                    if (ccLastFour == null) {
                        throw Util.unexpectedNull("ccLastFour", "cc_last_four", reader)
                    }
                }
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> account = nullableRemotePaymentAccountAdapter.fromJson(reader)
                9 -> {
                    ccExpiration = stringAdapter.fromJson(reader)
                    if (ccExpiration == null) {
                        throw Util.unexpectedNull("ccExpiration", "cc_expiration", reader)
                    }
                }
                10 -> {
                    vendor = stringAdapter.fromJson(reader)
                    if (vendor == null) {
                        throw Util.unexpectedNull("vendor", "vendor", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in this order, so an object missing both cc_type and vendor reports cc_type.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (ccType == null) {
            throw Util.missingProperty("ccType", "cc_type", reader)
        }
        if (isDefault == null) {
            throw Util.missingProperty("isDefault", "is_default", reader)
        }
        if (billingAddress == null) {
            throw Util.missingProperty("billingAddress", "address", reader)
        }
        if (ccLastFour == null) {
            throw Util.missingProperty("ccLastFour", "cc_last_four", reader)
        }
        if (ccExpiration == null) {
            throw Util.missingProperty("ccExpiration", "cc_expiration", reader)
        }
        if (vendor == null) {
            throw Util.missingProperty("vendor", "vendor", reader)
        }
        // Every required local has passed its null check by now, so Kotlin smart-casts each to the
        // non-null type the constructor needs.
        return RemoteCustomerPaymentInfo(
                id = id,
                ccType = ccType,
                vendorId = vendorId,
                isDefault = isDefault,
                billingAddress = billingAddress,
                addressId = addressId,
                ccLastFour = ccLastFour,
                email = email,
                account = account,
                ccExpiration = ccExpiration,
                vendor = vendor
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteCustomerPaymentInfo?) {
        if (value == null) {
            // Refuses a null payment rather than writing JSON null; wrap the adapter with
            // nullSafe() when the value may be absent.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in key-list order, and null optional values follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cc_type")
        stringAdapter.toJson(writer, value.ccType)
        writer.name("vendor_id")
        nullableStringAdapter.toJson(writer, value.vendorId)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("address")
        remoteBillingAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("address_id")
        nullableIntAdapter.toJson(writer, value.addressId)
        writer.name("cc_last_four")
        stringAdapter.toJson(writer, value.ccLastFour)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("account")
        nullableRemotePaymentAccountAdapter.toJson(writer, value.account)
        writer.name("cc_expiration")
        stringAdapter.toJson(writer, value.ccExpiration)
        writer.name("vendor")
        stringAdapter.toJson(writer, value.vendor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteCustomerPaymentInfo)"
    }
}
