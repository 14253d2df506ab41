package com.cylerix.mobile.android.views.message

import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import androidx.annotation.StringRes
import com.github.razir.progressbutton.showProgress
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cylerix.android.olo.getColorFromAttr
import com.cylerix.mobile.android.R

class NegativeAlertDialogMessagePresenter(private val fragmentContext: Context) : DialogMessagePresenter {

    override fun showMessage(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveButtonResId: Int,
            @StringRes negativeButtonResId: Int,
            onPositiveButtonClickListener: (dialog: DialogInterface) -> Unit,
            onNegativeButtonClickListener: (dialog: DialogInterface) -> Unit,
            vararg formatArgs: String,
    ) {
        val builder = MaterialAlertDialogBuilder(fragmentContext)
        builder.setTitle(titleResId)
        // Null listeners here; real handlers are set on the buttons in the show listener, which
        // replaces the default dismiss, so the dialog stays open after a tap.
        builder.setPositiveButton(positiveButtonResId, null)
        builder.setNegativeButton(negativeButtonResId, null)
        // Back press and outside taps cannot close it, so it only closes when a callback dismisses
        // it.
        builder.setCancelable(false)
        builder.setMessage(messageResId)
        val dialog = builder.create()
        // getButton returns null until the dialog is shown, so buttons are wired here.
        dialog.setOnShowListener { dialogInterface ->
            val negativeButton: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

            negativeButton.setTextColor(getColorFromAttr(fragmentContext, R.attr.colorError))

            negativeButton.setOnClickListener {
                // Both buttons stop taking clicks so the negative callback runs once while its
                // work is in progress.
                negativeButton.showProgress()
                negativeButton.isClickable = false
                positiveButton.isClickable = false
                onNegativeButtonClickListener(dialogInterface)
            }
            positiveButton.setOnClickListener {
                onPositiveButtonClickListener(dialogInterface)
            }
        }
        dialog.show()
    }

    /**
     * Only the title and message are used; the dialog has no buttons.
     */
    override fun showMessage(@StringRes titleResId: Int, message: String, @StringRes buttonResId: Int, onButtonClickListener: (dialog: DialogInterface) -> Unit) {
        val builder = MaterialAlertDialogBuilder(fragmentContext)
        builder.setTitle(titleResId)
        builder.setMessage(message)
        builder.create().show()
    }
}
