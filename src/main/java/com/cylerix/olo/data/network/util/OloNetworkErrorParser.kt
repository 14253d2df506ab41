/*
 * Turns the error body of a failed Retrofit response into an OloNetworkErrorResponse with Moshi,
 * throwing IOException when there is no body and IllegalArgumentException when the JSON reads as
 * null.
 */
package com.cylerix.olo.data.network.util

import com.cylerix.olo.data.network.model.error.OloNetworkErrorResponse
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.Response

class OloNetworkErrorParser(private val moshi: Moshi) {

    fun <T> parse(response: Response<T>): OloNetworkErrorResponse {
        val body = response.errorBody() ?: throw IOException("No error body to parse")
        return moshi.adapter(OloNetworkErrorResponse::class.java)
                .fromJson(body.string())
                ?: throw IllegalArgumentException("Invalid JSON")
    }

}
