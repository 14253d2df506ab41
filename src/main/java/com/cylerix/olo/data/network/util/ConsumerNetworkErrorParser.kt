package com.cylerix.olo.data.network.util

import com.cylerix.olo.data.network.model.error.ConsumerErrorResponse
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.Response

/**
 * Reads the mobile backend's error bodies, as OloNetworkErrorParser does for the ordering API.
 */
class ConsumerNetworkErrorParser(private val moshi: Moshi) {

    /**
     * Reads the error body as a string, which consumes it, so a response's error body can be
     * parsed only once.
     */
    fun <T> parse(response: Response<T>): ConsumerErrorResponse {
        val body = response.errorBody() ?: throw IOException("No error body to parse")
        return moshi.adapter(ConsumerErrorResponse::class.java)
                .fromJson(body.string())
                ?: throw IllegalArgumentException("Invalid JSON")
    }

}
