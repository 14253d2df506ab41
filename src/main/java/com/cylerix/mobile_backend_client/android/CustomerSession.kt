package com.cylerix.mobile_backend_client.android

import java.io.Serializable
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The session that earlier app versions kept as the account manager's auth token, Java-serialized
 * and Base64 encoded. The signing key is the session secret as an HMAC-SHA1 key.
 */
class CustomerSession(
    val sessionId: String,
    val sessionSecret: String,
    val customerId: String
) : Serializable {

    val signingKey: SecretKey = SecretKeySpec(sessionSecret.toByteArray(Charsets.UTF_8), "HmacSHA1")

}
