/*
 * Reads and writes DoorDashCustomer JSON using snake_case keys. fromJson collects values into
 * locals and records in mask0 which of the two defaulted fields were present. If neither was
 * present, it calls the ordinary constructor. Otherwise it calls the Kotlin synthetic defaults
 * constructor through reflection, so that only absent fields take their defaults. toJson writes
 * all six keys in a fixed order.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DoorDashCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<DoorDashCustomer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
            "business_name", "first_name", "last_name", "email","should_send_notifications")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java,
            emptySet(), "shouldSendNotifications")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. The reflective
     * lookup is reused on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<DoorDashCustomer>? = null

    override fun fromJson(reader: JsonReader): DoorDashCustomer {
        var phoneNumber: String? = null
        var businessName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        // false is only a placeholder. When the key is absent, bit 5 of mask0 stays set and the
        // constructor substitutes the default true.
        var shouldSendNotifications: Boolean = false
        // Every bit starts set, meaning "use the default" for that parameter position, and a bit
        // is cleared when its key is read. Only bits 1 and 5 are ever cleared, since only
        // businessName and shouldSendNotifications have defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The four fields without defaults touch no mask bit. A missing key simply leaves
                // them null.
                0 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                1 -> {
                    businessName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the parameter position of businessName, whatever value was
                    // read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> {
                    // A JSON null throws here because the property is a non-null Boolean.
                    shouldSendNotifications = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shouldSendNotifications", "should_send_notifications",
                                    reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An all-set mask means neither defaulted key appeared. For example, {"business_name":"A"}
        // leaves mask0 at 0xfffffffd, so the else branch runs, and bit 5 still set gives
        // shouldSendNotifications its default true.
        return if (mask0 == 0xffffffff.toInt()) {
            DoorDashCustomer(phoneNumber = phoneNumber, businessName = businessName,
                    firstName = firstName, lastName = lastName, email = email)
        } else {
            // The synthetic constructor takes the six property values, then the Int mask, then a
            // marker parameter.
            val localConstructor: Constructor<DoorDashCustomer> = this.constructorRef ?:
            DoorDashCustomer::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(phoneNumber, businessName, firstName, lastName,
                    email, shouldSendNotifications, mask0, null)
        }
    }


    /**
     * Always writes all six keys, passing null strings through the nullable adapter. A null
     * customer throws.
     */
    override fun toJson(writer: JsonWriter, value: DoorDashCustomer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("business_name")
        nullableStringAdapter.toJson(writer, value.businessName)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("should_send_notifications")
        booleanAdapter.toJson(writer, value.shouldSendNotifications)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoorDashCustomer)"
}
