/*
 * Supplies Koin with a GetMenuUseCase backed by the menu and merchant repositories.
 */
package com.cylerix.android.olo

import com.cylerix.mobile.domain.usecase.menu.GetMenuUseCase

import org.koin.core.definition.Definition

internal val GetMenuDefinition: Definition<GetMenuUseCase> = {
    GetMenuUseCase(
        menuRepository = get(),
        merchantRepository = get()
    )
}
