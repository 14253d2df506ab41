package com.cylerix.olo.data.network.doordash

import com.cylerix.olo.data.network.doordash.model.DoorDashErrorBody
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.Response

class DoorDashErrorParserImpl(
    val moshi: Moshi
) : DoorDashErrorParser {

    /**
     * Reads and parses the raw error body into [DoorDashErrorBody].
     * Throws [IOException] if there is no error body and [IllegalArgumentException] if it parses to null.
     */
    override fun <T> parse(response: Response<T>): DoorDashErrorBody {
        // Retrofit gives no error body for successful responses.
        val errorResponseBody = response.errorBody() ?: throw IOException("No error body to parse")

        val adapter = moshi.adapter(DoorDashErrorBody::class.java)

        // string() consumes the body, so one response can be parsed only once.
        val errorBody = adapter.fromJson(errorResponseBody.string())
        // A body of JSON null parses to null here.
        return errorBody ?: throw IllegalArgumentException("Invalid JSON")
    }
}
