/*
 * Thrown by operations that need a draft order when none exists.
 */
package com.cylerix.mobile.domain.order

class OrderNotStartedException : OrderException("There is no draft order")
