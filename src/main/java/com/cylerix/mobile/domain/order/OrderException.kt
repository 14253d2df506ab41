/*
 * Base unchecked exception for order errors; subclasses supply the message.
 */
package com.cylerix.mobile.domain.order

open class OrderException(override val message: String) : RuntimeException(message)
