/*
 * Holds a card's code, token and status, all as non-null strings.
 */
package com.cylerix.mobile.domain.customer

data class Card(
    val code: String,
    val token: String,
    val status: String
)
