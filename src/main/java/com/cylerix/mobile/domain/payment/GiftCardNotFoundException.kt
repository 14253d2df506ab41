package com.cylerix.mobile.domain.payment

/**
 * No gift card exists for the given number.
 */
class GiftCardNotFoundException : RuntimeException()
