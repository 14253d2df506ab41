/*
 * These are the results of CheckUpdateOrderTypeUseCase for a requested merchant and order type.
 */
package com.cylerix.mobile.domain.usecase.order

sealed class CheckUpdateOrderTypeResult {
    object Ok : CheckUpdateOrderTypeResult()
    object ReviewBag : CheckUpdateOrderTypeResult()
    object StartNewOrder : CheckUpdateOrderTypeResult()
}
