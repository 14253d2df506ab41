/*
 * Converts a JSON object with seven weekday keys to and from a WeeklyHoursResponse, where each day
 * is a list of lists of Long values. Reading matches keys through a prebuilt options table and
 * hands every day's value to one shared nested-list adapter. The response is built only after the
 * whole object is read. Writing emits all seven days in a fixed Monday-to-Sunday order through the
 * same adapter.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeeklyHoursResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyHoursResponse>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * "monday" up to 6 for "sunday", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monday", "tuesday", "wednesday",
        "thursday", "friday", "saturday", "sunday")

    /**
     * One adapter serves all seven days because they share the type List<List<Long>>.
     * Long::class.javaObjectType asks for boxed java.lang.Long, since generic element types can't
     * be primitive. The "monday" argument only names a property for error messages.
     */
    private val listOfListOfLongAdapter: JsonAdapter<List<List<Long>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Long::class.javaObjectType)),
            emptySet(), "monday")

    override fun fromJson(reader: JsonReader): WeeklyHoursResponse {
        reader.beginObject()
        // Locals start null, so a value still null after the loop means that key never appeared.
        var monday: List<List<Long>>? = null
        var tuesday: List<List<Long>>? = null
        var wednesday: List<List<Long>>? = null
        var thursday: List<List<Long>>? = null
        var friday: List<List<Long>>? = null
        var saturday: List<List<Long>>? = null
        var sunday: List<List<Long>>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    monday = listOfListOfLongAdapter.fromJson(reader)
                    // An explicit JSON null for a day fails at once instead of being treated as
                    // absent.
                    if (monday == null) {
                        throw Util.unexpectedNull("monday", "monday", reader)
                    }
                }
                1 -> {
                    tuesday = listOfListOfLongAdapter.fromJson(reader)
                    if (tuesday == null) {
                        throw Util.unexpectedNull("tuesday", "tuesday", reader)
                    }
                }
                2 -> {
                    wednesday = listOfListOfLongAdapter.fromJson(reader)
                    if (wednesday == null) {
                        throw Util.unexpectedNull("wednesday", "wednesday", reader)
                    }
                }
                3 -> {
                    thursday = listOfListOfLongAdapter.fromJson(reader)
                    if (thursday == null) {
                        throw Util.unexpectedNull("thursday", "thursday", reader)
                    }
                }
                4 -> {
                    friday = listOfListOfLongAdapter.fromJson(reader)
                    if (friday == null) {
                        throw Util.unexpectedNull("friday", "friday", reader)
                    }
                }
                5 -> {
                    saturday = listOfListOfLongAdapter.fromJson(reader)
                    if (saturday == null) {
                        throw Util.unexpectedNull("saturday", "saturday", reader)
                    }
                }
                6 -> {
                    sunday = listOfListOfLongAdapter.fromJson(reader)
                    if (sunday == null) {
                        throw Util.unexpectedNull("sunday", "sunday", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every day is required. A missing day throws here, and the error names the first absent
        // day in Monday-to-Sunday order; for example, an object holding only "monday" fails on
        // "tuesday".
        return WeeklyHoursResponse(
            monday = monday ?: throw Util.missingProperty("monday", "monday", reader),
            tuesday = tuesday ?: throw Util.missingProperty("tuesday", "tuesday", reader),
            wednesday = wednesday ?: throw Util.missingProperty("wednesday", "wednesday", reader),
            thursday = thursday ?: throw Util.missingProperty("thursday", "thursday", reader),
            friday = friday ?: throw Util.missingProperty("friday", "friday", reader),
            saturday = saturday ?: throw Util.missingProperty("saturday", "saturday", reader),
            sunday = sunday ?: throw Util.missingProperty("sunday", "sunday", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeeklyHoursResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever order they were read in, so the output always
        // has exactly seven keys.
        writer.beginObject()
        writer.name("monday")
        listOfListOfLongAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        listOfListOfLongAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday")
        listOfListOfLongAdapter.toJson(writer, value.wednesday)
        writer.name("thursday")
        listOfListOfLongAdapter.toJson(writer, value.thursday)
        writer.name("friday")
        listOfListOfLongAdapter.toJson(writer, value.friday)
        writer.name("saturday")
        listOfListOfLongAdapter.toJson(writer, value.saturday)
        writer.name("sunday")
        listOfListOfLongAdapter.toJson(writer, value.sunday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeeklyHoursResponse)"
}
