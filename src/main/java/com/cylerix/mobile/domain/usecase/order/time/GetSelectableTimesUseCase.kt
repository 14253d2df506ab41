/*
 * A bodiless class with no properties, methods or state.
 */
package com.cylerix.mobile.domain.usecase.order.time

class GetSelectableTimesUseCase
