/*
 * A shared listener that ignores the dialog it receives.
 */
package com.cylerix.mobile.android.views.message

import android.content.DialogInterface

object NoDialogAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
