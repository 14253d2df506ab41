/*
 * Extends RuntimeException directly, so catching LoyaltyException does not catch it.
 */
package com.cylerix.mobile.domain.usecase.order.loyalty

class NotEnoughSpotsException : RuntimeException()
