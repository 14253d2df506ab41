package com.cylerix.olo.domain.customer

/**
 * Sealed, so a `when` over it can cover all four cases exhaustively.
 */
sealed class UpdateFailedException : RuntimeException() {
    object InvalidBirthdayException : UpdateFailedException()
    data class InvalidPhoneException(val phone: String) : UpdateFailedException()
    object PhoneConflictException : UpdateFailedException()
    object NoCustomerException : UpdateFailedException()
}
