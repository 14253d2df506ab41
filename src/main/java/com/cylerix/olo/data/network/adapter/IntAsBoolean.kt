/*
 * Moshi qualifier for Boolean fields read and written by IntAsBooleanJsonAdapter.
 */
package com.cylerix.olo.data.network.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class IntAsBoolean
