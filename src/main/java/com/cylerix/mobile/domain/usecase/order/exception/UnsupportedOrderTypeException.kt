package com.cylerix.mobile.domain.usecase.order.exception

/**
 * The merchant offers no info for the requested order type.
 */
class UnsupportedOrderTypeException : RuntimeException()
