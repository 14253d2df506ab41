/*
 * Returns a merchant-keyed response body as a String, with the path resolved from the host root by
 * its leading slash.
 */
package com.cylerix.olo.data.network.service

import retrofit2.http.GET
import retrofit2.http.Path

interface ManualCardEntryRestService {

    @GET("/api/v1/nmi_terminal/olo_payments/{merchant_id}")
    suspend fun getManualEntryHtml(
        @Path("merchant_id") merchantId: String
    ): String
}
