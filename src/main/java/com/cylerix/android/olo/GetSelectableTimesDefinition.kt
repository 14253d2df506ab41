/*
 * Supplies Koin with a GetSelectableTimesUseCase, which is constructed without any injected
 * dependencies.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.time.GetSelectableTimesUseCase

import org.koin.core.definition.Definition

internal val GetSelectableTimesDefinition: Definition<GetSelectableTimesUseCase> = {
    GetSelectableTimesUseCase()
}
