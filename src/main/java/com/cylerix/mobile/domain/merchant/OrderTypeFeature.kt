/*
 * Lists the features an order type may offer; only contactless delivery exists.
 */
package com.cylerix.mobile.domain.merchant

enum class OrderTypeFeature {
    CONTACTLESS_DELIVERY
}
