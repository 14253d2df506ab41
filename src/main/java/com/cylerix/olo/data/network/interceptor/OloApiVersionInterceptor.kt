package com.cylerix.olo.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor used to set the cylerix-olo-version header with a predefined value.
 * We can specify which version of the OLO backend we want to use with this value.
 */
class OloApiVersionInterceptor(private val version: Int = 1) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(
      request.newBuilder()
        .header("cylerix-olo-version", version.toString())
        .build()
    )
  }
}
