/*
 * Converts UpdateProfileRequest to and from a JSON object with snake_case keys through Moshi.
 * fromJson reads the keys in any order into locals and skips unknown keys. It then builds the
 * object from the five constructor properties and afterwards assigns the three birth fields only
 * when their keys were present. toJson writes all eight keys in a fixed order. Email is the only
 * required value: a null or absent email throws.
 */
package com.cylerix.olo.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateProfileRequest>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "full_name", "pin",
      "zip_code", "phone", "birth_day", "birth_month", "birth_year")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  /**
   * javaObjectType requests the boxed Integer so that a JSON null decodes to null instead of
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "birthDay")

  public override fun fromJson(reader: JsonReader): UpdateProfileRequest {
    var email: String? = null
    var fullName: String? = null
    var zipCode: String? = null
    var phone: String? = null
    var birthDay: Int? = null
    var birthMonth: Int? = null
    var birthYear: Int? = null
    // These flags separate "key present with null" from "key absent", because the birth fields are
    // set after construction and an absent key must not overwrite them.
    var birthDaySet = false
    var birthMonthSet = false
    var birthYearSet = false
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for email fails here, while a missing email key is caught only
        // when the constructor is called below.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> fullName = nullableStringAdapter.fromJson(reader)
        2 -> pin = nullableStringAdapter.fromJson(reader)
        3 -> zipCode = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> {
          birthDay = nullableIntAdapter.fromJson(reader)
          birthDaySet = true
        }
        6 -> {
          birthMonth = nullableIntAdapter.fromJson(reader)
          birthMonthSet = true
        }
        7 -> {
          birthYear = nullableIntAdapter.fromJson(reader)
          birthYearSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five constructor values are gathered before this call, so a missing email is reported
    // only after the whole object has been consumed.
    return UpdateProfileRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        fullName = fullName,
        pin = pin,
        zipCode = zipCode,
        phone = phone
    ).apply {
      // For example, {"email":"a","birth_day":null} sets birthDay to null and leaves birthMonth
      // and birthYear at whatever the class initialises them to.
      this.birthDay = if (birthDaySet) birthDay else this.birthDay
      this.birthMonth = if (birthMonthSet) birthMonth else this.birthMonth
      this.birthYear = if (birthYearSet) birthYear else this.birthYear
    }
  }

  /**
   * A null value throws instead of writing JSON null; nullable callers must wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: UpdateProfileRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value.fullName)
    writer.name("pin")
    nullableStringAdapter.toJson(writer, value.pin)
    writer.name("zip_code")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("birth_day")
    nullableIntAdapter.toJson(writer, value.birthDay)
    writer.name("birth_month")
    nullableIntAdapter.toJson(writer, value.birthMonth)
    writer.name("birth_year")
    nullableIntAdapter.toJson(writer, value.birthYear)
    writer.endObject()
  }

  /**
   * The 47 is only the builder's starting capacity, not a length limit.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')') }
}
