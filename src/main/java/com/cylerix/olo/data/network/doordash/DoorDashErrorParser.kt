package com.cylerix.olo.data.network.doordash

import com.cylerix.olo.data.network.doordash.model.DoorDashErrorBody
import retrofit2.Response

/**
 * Implementations throw on an unusable body instead of returning null.
 */
interface DoorDashErrorParser {
    /**
     * Parses the error body from a failed network response.
     */
    fun <T> parse(response: Response<T>): DoorDashErrorBody
}
