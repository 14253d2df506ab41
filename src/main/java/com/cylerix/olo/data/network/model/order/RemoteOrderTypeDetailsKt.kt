/*
 * Exposes a default list of suggested tip percentages: 15, 18 and 20.
 */
@file:JvmName("RemoteOrderTypeDetailsKt")

package com.cylerix.olo.data.network.model.order

val DEFAULT_SUGGESTED_PERCENTAGES: List<Int> = listOf(15, 18, 20)
