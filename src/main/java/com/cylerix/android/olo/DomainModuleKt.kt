/*
 * Builds a Koin Module from domainModuleDeclaration so its definitions can be loaded into Koin.
 */
package com.cylerix.android.olo

import org.koin.core.module.Module
import org.koin.dsl.module

val domainModule: Module = module(moduleDeclaration = domainModuleDeclaration)
