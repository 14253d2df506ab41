/*
 * Shows Material alert dialogs whose secondary (negative) button is tinted with the theme's error
 * color. The two-button variant builds a non-cancelable dialog and attaches its real click
 * handlers only once the dialog is shown, so a button click does not close it automatically. Each
 * callback receives the DialogInterface, so closing the dialog is left to the caller. The
 * single-button variant shows only a title and a plain-text message.
 */
package com.cylerix.mobile.android.views.message

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import androidx.annotation.StringRes
import com.github.razir.progressbutton.showProgress
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cylerix.android.extensions.getColorFromAttr
import com.cylerix.mobile.android.R

class NegativeAlertDialogMessagePresenter(private val fragmentContext: Context) : DialogMessagePresenter {

    override fun showMessage(
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes primaryAction: Int,
            @StringRes secondaryAction: Int,
            onPositive: (dialog: DialogInterface) -> Unit,
            onNegative: (dialog: DialogInterface) -> Unit,
            vararg formatArgs: String,
    ) {
        val builder = MaterialAlertDialogBuilder(fragmentContext)
        builder.setTitle(title)
        // The listeners are null here because the builder's listeners close the dialog after a
        // click; the real handlers are set in the show listener below.
        builder.setPositiveButton(primaryAction, null)
        builder.setNegativeButton(secondaryAction, null)
        builder.setCancelable(false)
        // With no format arguments the resource text is used as is. Otherwise arguments such as
        // ("3") fill placeholders such as %1$s.
        if (formatArgs.isEmpty()) {
            builder.setMessage(message)
        } else {
            builder.setMessage(fragmentContext.getString(message, *formatArgs))
        }
        val dialog = builder.create()
        // Buttons exist only after the dialog is shown, so getButton is called inside this
        // listener rather than after create().
        dialog.setOnShowListener { dialogInterface ->
            val negativeButton: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

            negativeButton.setTextColor(fragmentContext.getColorFromAttr(R.attr.colorError))

            // Shows progress and makes both buttons unclickable so the negative action cannot run
            // twice or race the positive one. The dialog stays open.
            negativeButton.setOnClickListener {
                negativeButton.showProgress()
                negativeButton.isClickable = false
                positiveButton.isClickable = false
                onNegative(dialogInterface)
            }
            positiveButton.setOnClickListener {
                onPositive(dialogInterface)
            }
        }
        dialog.show()
    }

    override fun showMessage(@StringRes title: Int, message: String, @StringRes primaryAction: Int, onPositive: (dialog: DialogInterface) -> Unit) {
        val builder = MaterialAlertDialogBuilder(fragmentContext)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.create().show()
    }
}
