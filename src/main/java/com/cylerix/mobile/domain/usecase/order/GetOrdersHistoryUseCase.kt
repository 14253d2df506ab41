package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderRepository

class GetOrdersHistoryUseCase(private val orderRepository: OrderRepository)
