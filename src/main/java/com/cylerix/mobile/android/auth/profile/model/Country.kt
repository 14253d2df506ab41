/*
 * Country entry with a display name, a dialing prefix as text and as a number, and an example
 * number.
 */
package com.cylerix.mobile.android.auth.profile.model

data class Country(
    val nameCode: String,
    val displayName: String,
    val displayNumberPrefix: String,
    val numberPrefix: Int,
    val exampleNumber: String,
)
