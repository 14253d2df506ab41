/*
 * Names the qualifiers that tell apart several Koin bindings of the same HTTP client and
 * interceptor types.
 */
package com.cylerix.android.olo.di

import org.koin.core.qualifier.StringQualifier

object NetworkQualifiers {
    val baseHttpClient = StringQualifier("base")
    val authenticatedHttpClient = StringQualifier("authOkHttp")
    val userAgentInterceptor = StringQualifier("useragent")
    val cacheInterceptor = StringQualifier("cache")
    val oloVersionInterceptor = StringQualifier("olo-version")
}
