/*
 * Unchecked exception thrown when no schedule day yields an order time.
 */
package com.cylerix.mobile.domain.ordertype

class NoValidOrderTimeFoundException : RuntimeException()
