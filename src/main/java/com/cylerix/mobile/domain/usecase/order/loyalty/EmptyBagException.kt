/*
 * Loyalty failure thrown when a reward targets an order with no items.
 */
package com.cylerix.mobile.domain.usecase.order.loyalty

class EmptyBagException : LoyaltyException()
