/*
 * Binds two location checkers to the PermissionChecker interface, told apart only by inline string
 * qualifiers. Each checker is built per request from the graph's Context.
 */
package com.cylerix.android.olo.di

import android.content.Context
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionChecker
import com.cylerix.mobile.android.domain.permission.AndroidLocationServicesChecker
import com.cylerix.mobile.domain.permission.PermissionChecker
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val permissionModule = module {
    // A lookup must use the identical string, because a different one finds neither checker.
    factory<PermissionChecker>(qualifier = StringQualifier("location")) {
        AndroidLocationPermissionChecker(context = get<Context>())
    }

    factory<PermissionChecker>(qualifier = StringQualifier("location-services")) {
        AndroidLocationServicesChecker(context = get<Context>())
    }
}
