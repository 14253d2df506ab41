package com.cylerix.mobile.android.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * The birthday column is stored as ISO text through LocalDateConverter; nullable Booleans become
 * nullable integer columns.
 */
@Entity(tableName = "Customer")
data class CustomerEntity(
    @PrimaryKey val id: String,
    val email: String,
    var fullName: String?,
    var engineeringOptionsEnabled: Boolean,
    var pin: String?,
    var zipCode: String?,
    var phone: String?,
    var birthday: LocalDate?,
    val isLogExceptions: Boolean?,
    val facebookProfileId: String?,
    val cardCode: Int?,
    val cardToken: String?,
    val isPasswordSet: Boolean,
)
