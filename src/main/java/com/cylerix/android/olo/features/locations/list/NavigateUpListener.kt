/*
 * Answers every navigate-up request from AppBarConfiguration with false, reporting that this
 * listener did not handle it.
 */
package com.cylerix.android.olo.features.locations.list

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.functions.Function0

class NavigateUpListener(function: Function0<*>) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        val result = java.lang.Boolean.FALSE
        return result
    }
}
