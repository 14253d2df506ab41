/*
 * Dialog button listener that ignores the dialog it receives and pops the back stack, leaving the
 * current screen.
 */
package com.cylerix.mobile.android.more.profile

import android.content.DialogInterface
import androidx.navigation.NavController

class PopBackOnDismiss(val navController: NavController) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        navController.popBackStack()
    }
}
