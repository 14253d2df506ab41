/*
 * Holds a parcelable customer contact record whose text forms leave out blank parts.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String
) : Parcelable {
    constructor() : this("", "", "", "")

    val fullName: String
        get() = listOf(firstName, lastName).filterNot { it.isBlank() }.joinToString(separator = " ")

    /**
     * For example, a blank lastName and email give firstName on one line and phoneNumber on the
     * next.
     */
    override fun toString(): String =
        listOf(fullName, email, phoneNumber).filterNot { it.isBlank() }.joinToString(separator = "\n")
}
