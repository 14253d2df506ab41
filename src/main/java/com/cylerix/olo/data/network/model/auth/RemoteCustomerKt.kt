/*
 * Maps a backend customer record to the domain Customer: a missing name or phone becomes empty
 * text, a missing password flag counts as set, and only a logExceptions value of exactly 1 turns
 * exception logging on.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.mobile.domain.customer.Customer
import java.time.LocalDate

fun RemoteCustomer.toDomain(facebookProfileId: String? = null): Customer {
  return Customer(
    id = customerId,
    email = email,
    fullName = fullName ?: "",
    engineeringOptionsEnabled = engineeringOptionsEnabled,
    pin = pin,
    zipCode = zipCode,
    phone = phone ?: "",
    birthday = if (birthDay != null && birthMonth != null && birthYear != null) {
      // Arguments run year, month, day; LocalDate.of throws DateTimeException for impossible dates
      // such as month 13 or February 30.
      LocalDate.of(birthYear!!, birthMonth!!, birthDay!!)
    } else {
      // Missing any one birth field gives no birthday.
      null
    },
    isLogExceptions = logExceptions == 1,
    facebookProfileId = facebookProfileId,
    cardCode = cardCode,
    cardToken = cardToken,
    isPasswordSet = isPasswordSet ?: true
  )
}
