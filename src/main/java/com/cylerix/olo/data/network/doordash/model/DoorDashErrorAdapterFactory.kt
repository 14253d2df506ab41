package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads the entries of a DoorDash error body's details into the subtype their keys name: an
 * object with "field" is a Validation error, one with "loc" a Request error. Each subtype is read
 * and written by its own generated adapter.
 */
object DoorDashErrorAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != DoorDashErrorDetails::class.java) {
            return null
        }
        val validationAdapter = moshi.adapter(DoorDashErrorDetails.Validation::class.java)
        val requestAdapter = moshi.adapter(DoorDashErrorDetails.Request::class.java)

        return object : JsonAdapter<DoorDashErrorDetails>() {

            override fun fromJson(reader: JsonReader): DoorDashErrorDetails? {
                if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
                }
                // The keys are read from a copy of the reader, so the object is still there for
                // the subtype's adapter.
                val keys = (reader.peekJson().readJsonValue() as? Map<*, *>)?.keys.orEmpty()
                return when {
                    "field" in keys -> validationAdapter.fromJson(reader)
                    "loc" in keys -> requestAdapter.fromJson(reader)
                    else -> throw JsonDataException("Unknown DoorDash error details at ${reader.path}")
                }
            }

            override fun toJson(writer: JsonWriter, value: DoorDashErrorDetails?) {
                when (value) {
                    is DoorDashErrorDetails.Validation -> validationAdapter.toJson(writer, value)
                    is DoorDashErrorDetails.Request -> requestAdapter.toJson(writer, value)
                    null -> writer.nullValue()
                }
            }

            override fun toString(): String = "DoorDashErrorAdapterFactory(DoorDashErrorDetails)"
        }
    }
}
