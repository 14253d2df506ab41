/*
 * Shows each message as a long-duration snackbar on a root view, with a dismiss action that closes
 * it. Resource-id messages are formatted through the root view's getString extension.
 * TextContainer messages are turned into text with the root's context and then take the
 * CharSequence path. The snackbar factory defaults to Snackbar.make and can be replaced by any
 * function with the same shape.
 */
package com.cylerix.mobile.android.views.message

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.cylerix.android.extensions.getString
import com.cylerix.android.util.text.TextContainer
import com.cylerix.android.util.text.toText
import com.cylerix.mobile.android.R

class DismissableSnackbarMessagePresenter(
    private val root: View,
    private val snackbarFactory: (
        view: View,
        text: CharSequence,
        duration: Int
    ) -> Snackbar = Snackbar::make
) : MessagePresenter {

    /**
     * This method and the resource-id showMessage behave the same way. Both use LENGTH_LONG.
     */
    override fun showLongMessage(
        @StringRes messageResId: Int,
        vararg formatArgs: String
    ) {
        val message = root.getString(messageResId, *formatArgs)
        val snackbar = snackbarFactory(
            root,
            message,
            Snackbar.LENGTH_LONG
        )
        // The action captures the snackbar created just above, so each dismiss button closes only
        // its own snackbar.
        snackbar.setAction(R.string.dialog_dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    override fun showMessage(messageResId: Int, vararg formatArgs: String) {
        val message = root.getString(messageResId, *formatArgs)
        val snackbar = snackbarFactory(
            root,
            message,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(R.string.dialog_dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    override fun showMessage(message: TextContainer) {
        showMessage(message.toText(root.context))
    }

    override fun showMessage(message: CharSequence) {
        val snackbar = snackbarFactory(
            root,
            message,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(R.string.dialog_dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }
}
