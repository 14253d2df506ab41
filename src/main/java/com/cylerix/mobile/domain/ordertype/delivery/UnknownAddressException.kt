package com.cylerix.mobile.domain.ordertype.delivery

/**
 * The delivery address could not be placed.
 */
class UnknownAddressException : RuntimeException()
