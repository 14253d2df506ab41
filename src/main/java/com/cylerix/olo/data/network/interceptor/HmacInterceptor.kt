/*
 * Signs each outgoing request with the current session. It adds customer id, session id and
 * timestamp headers, plus an HMAC-SHA1 hex digest over those values, the URL path with its query,
 * and the body. A 403 response clears the stored session. If the session or its secret cannot be
 * used, the request is still sent without a signature.
 */
package com.cylerix.olo.data.network.interceptor

import android.accounts.AuthenticatorException
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.network.util.StringUtils
import timber.log.Timber
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class HmacInterceptor(
  private val sessionRepository: SessionRepository,
  private val logoutAction: suspend () -> Unit
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
    val request = chain.request()
    val requestBuilder = request.newBuilder()

    try {
      // With no session, this bare Exception is caught by the last handler, so the request goes
      // out unsigned through the fallback proceed call.
      val currentSession = sessionRepository.getSession() ?: throw Exception()
      val sessionSecret = currentSession.sessionSecret

      requestBuilder.addHeader("so-customer_id", currentSession.customerId)
      requestBuilder.addHeader("so-session_id", currentSession.sessionId)

      val mac = Mac.getInstance("HmacSHA1")
      // A null secret throws here after the id headers were already added, so the fallback request
      // carries those headers but no signature.
      mac.init(SecretKeySpec(sessionSecret!!.toByteArray(charset("UTF-8")), "HmacSHA1"))

      val bodyString = chain.request().body.bodyToString()
      // URL.file is the path plus the query string, for example /orders?id=7, so the query is also
      // covered by the signature.
      val url = chain.request().url.toUrl().file

      // Whole seconds since the epoch; the same string goes into both the header and the signed
      // message.
      val timeInSeconds = (System.currentTimeMillis() / 1000).toString()
      requestBuilder.addHeader("so-timestamp", timeInSeconds)

      // Signed message: customer id, session id, timestamp, path and the body if present, one per line
      val newMessage = "${currentSession.customerId}\n" +
        "${currentSession.sessionId}\n" +
        "$timeInSeconds\n" +
        url + if (bodyString.isNotEmpty()) "\n$bodyString" else ""

      val sha = mac.doFinal(newMessage.toByteArray(charset("UTF-8")))
      requestBuilder.addHeader("so-hmac", StringUtils.toHexString(sha))

      val response = chain.proceed(requestBuilder.build())
      // The session is cleared, but the 403 response is still returned to the caller unchanged.
      if (response.code == 403) {
        Timber.e("Error will invalidate auth token")
        sessionRepository.clearSession()
      }
      return@runBlocking response
    } catch (e: NoSuchAlgorithmException) {
      throw IOException("HMAC calculation failure. Unknown algorithm 'HmacSHA1'.", e)
    } catch (e: InvalidKeyException) {
      throw IOException("HMAC calculation failure. Invalid key.", e)
    } catch (e: AuthenticatorException) {
      Timber.e(e, "Auth error getting token")
    } catch (e: IOException) {
      throw e
    } catch (e: Exception) {
      Timber.e(e, "Auth error requires login")
    }
    // Reached after any caught exception other than those rethrown above; I/O errors, including
    // one thrown by the proceed call above, are rethrown.
    chain.proceed(requestBuilder.build())
  }
}

/**
 * Reads the body by writing it into an in-memory buffer; a null body yields an empty string, so no
 * body line is appended to the signed message.
 */
private fun RequestBody?.bodyToString(): String {
  if (this == null) return ""
  val buffer = Buffer()
  writeTo(buffer)
  return buffer.readUtf8()
}
