package com.cylerix.mobile.android.views.message

import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * A resource id of 0 omits that title or button.
 */
interface DialogMessagePresenter {

    fun showMessage(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int,
        onPositiveButtonClickListener: (dialog: DialogInterface) -> Unit,
        onNegativeButtonClickListener: (dialog: DialogInterface) -> Unit,
        vararg formatArgs: String
    )

    /**
     * Single-button variant that shows a literal message instead of a formatted resource.
     */
    fun showMessage(
        @StringRes titleResId: Int,
        message: String,
        @StringRes positiveResId: Int,
        onButtonClickListener: (dialog: DialogInterface) -> Unit
    )
}
