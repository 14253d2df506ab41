/*
 * Declares two ways to show a modal message: one built entirely from string resources, with format
 * arguments and up to two buttons, and one that takes a ready message string and has a single
 * button.
 */
package com.cylerix.mobile.android.views.message

import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * A resource id of 0 omits that title or button. Listeners default to doing nothing.
 */
interface DialogMessagePresenter {

    fun showMessage(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes primaryAction: Int,
        @StringRes secondaryAction: Int = 0,
        onPositive: (dialog: DialogInterface) -> Unit = NoDialogAction,
        onNegative: (dialog: DialogInterface) -> Unit = NoDialogAction,
        vararg formatArgs: String
    )

    fun showMessage(
        @StringRes title: Int,
        message: String,
        @StringRes primaryAction: Int,
        onPositive: (dialog: DialogInterface) -> Unit = NoDialogAction
    )
}
