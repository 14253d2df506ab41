/*
 * Rewrites the caching headers of every response so that, whatever the server sent, it is treated
 * as cacheable for five seconds.
 */
package com.cylerix.olo.data.network.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CacheInterceptor() : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalResponse = chain.proceed(chain.request())
    val cacheControl =
      CacheControl.Builder()
        .maxAge(TimeUnit.SECONDS.toSeconds(5).toInt(), TimeUnit.SECONDS).build()
    return originalResponse
      .newBuilder()
      .removeHeader("Pragma")
      .removeHeader("Cache-Control")
      .header("Cache-Control", cacheControl.toString())
      .build()
  }
}
