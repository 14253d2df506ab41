/*
 * Holds the customer's profile as one row keyed by id; the var fields can be changed in place
 * before the row goes back through updateCustomer.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * birthday passes through LocalDateConverter and is stored as ISO-8601 text.
 */
@Entity(tableName = "Customer")
data class CustomerEntity(
    @PrimaryKey @JvmField val id: String,
    @JvmField val email: String,
    @JvmField var fullName: String?,
    @JvmField var engineeringOptionsEnabled: Boolean,
    @JvmField var pin: String?,
    @JvmField var zipCode: String?,
    @JvmField var phone: String?,
    @JvmField var birthday: LocalDate?,
    @JvmField val isLogExceptions: Boolean?,
    @JvmField val facebookProfileId: String?,
    @JvmField val cardCode: Int?,
    @JvmField val cardToken: String?,
    @JvmField val isPasswordSet: Boolean,
)
