/*
 * Argument-free action that pops the held NavController's back stack once and discards the Boolean
 * that popBackStack returns.
 */
package com.cylerix.mobile.android.more.profile

import androidx.navigation.NavController

class PopBackStackAction(val navController: NavController) : Function0<Unit> {
    public override fun invoke() : Unit{
        navController.popBackStack()
    }
}
