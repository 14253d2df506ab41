/*
 * Order error carrying a fixed message that the order exceeded maximum size.
 */
package com.cylerix.mobile.domain.order

class ExceededMaxOrderAmountException : OrderException("Exceeded maximum order size")
