/*
 * Open base for loyalty failures; catching it also catches EmptyBagException.
 */
package com.cylerix.mobile.domain.usecase.order.loyalty

open class LoyaltyException(message: String? = null) : RuntimeException(message)
