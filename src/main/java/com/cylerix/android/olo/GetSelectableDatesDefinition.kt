/*
 * Supplies Koin with a GetSelectableDatesUseCase, which is constructed without any injected
 * dependencies.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.order.time.GetSelectableDatesUseCase

import org.koin.core.definition.Definition

internal val GetSelectableDatesDefinition: Definition<GetSelectableDatesUseCase> = {
    GetSelectableDatesUseCase()
}
