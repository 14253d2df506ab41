/*
 * Order error carrying a fixed message about an empty response body.
 */
package com.cylerix.mobile.domain.order

class EmptyOrderResponseException : OrderException("Expected non empty response body")
