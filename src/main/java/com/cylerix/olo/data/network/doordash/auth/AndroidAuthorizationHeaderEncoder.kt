/*
 * Builds an HTTP Basic Authorization value: merchantId and serviceKey joined by a colon, UTF-8
 * encoded, then base64 encoded by the injectable encoder.
 */
package com.cylerix.olo.data.network.doordash.auth

import android.util.Base64

/**
 * Android-aware encoder. The default [base64Encoder] delegates to
 * [Base64.encodeToString] with [Base64.NO_WRAP].
 */
class AndroidAuthorizationHeaderEncoder(
    val base64Encoder: (ByteArray) -> String = { bytes ->
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    },
) : AuthorizationHeaderEncoder {

    override fun encode(merchantId: String, serviceKey: String): String {
        val credentials = "$merchantId:$serviceKey"
        // The default's NO_WRAP keeps the result free of line breaks.
        val encoded = base64Encoder(credentials.toByteArray(Charsets.UTF_8))
        return "Basic $encoded"
    }
}
