/*
 * Adds an so-locale header to every request, carrying the device's primary locale in lower case.
 */
package com.cylerix.olo.data.network.interceptor

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor(private val resources: Resources) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    return chain.proceed(
      request = request.newBuilder().apply {
        // Locale.toString gives, for example, en_US, which is sent as en_us; lowercasing with
        // Locale.US avoids locale-specific case rules.
        addHeader(
          "so-locale",
          ConfigurationCompat.getLocales(resources.configuration)[0].toString().lowercase(Locale.US)
        )
      }.build()
    )
  }
}
