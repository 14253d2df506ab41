/*
 * Moshi qualifier for fields read by OloCodeJsonAdapter, where numbers become Int.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class OloCode
