/*
 * Replaces the User-Agent header of every outgoing request with one built from the app id,
 * version, device model, SDK level and commit hash.
 */
package com.cylerix.olo.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CyleRixUserAgentInterceptor(
  private val applicationId: String,
  private val versionName: String,
  private val model: String,
  private val sdkInt: Int,
  private val commitSha: String?
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(
      request = request.newBuilder().apply {
        // header() replaces any earlier User-Agent value, and Kotlin's string template writes a
        // null commitSha as the text null.
        header("User-Agent", "app_id/$applicationId; version/$versionName; build_model/$model; OS/Android $sdkInt; extra/commit_sha:$commitSha")
      }.build()
    )
  }
}
