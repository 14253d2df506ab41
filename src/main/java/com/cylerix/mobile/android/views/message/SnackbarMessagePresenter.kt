/*
 * Shows messages as Snackbars anchored to the given root view. Resource-based calls resolve their
 * text through the view's getString extension with optional format arguments. A TextContainer is
 * turned into text with the view's context and shown as a short message.
 */
package com.cylerix.mobile.android.views.message

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.cylerix.android.extensions.getString
import com.cylerix.android.util.text.toText
import com.cylerix.android.util.text.TextContainer

class SnackbarMessagePresenter(private val root: View) : MessagePresenter {

    override fun showMessage(@StringRes messageResId: Int, vararg formatArgs: String) {
        val text = root.getString(messageResId, *formatArgs)
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Same as the short variant but uses LENGTH_LONG.
     */
    override fun showLongMessage(@StringRes messageResId: Int, vararg formatArgs: String) {
        val text = root.getString(messageResId, *formatArgs)
        Snackbar.make(root, text, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: CharSequence) {
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Resolves the container with the root view's context, then reuses the CharSequence overload,
     * so it always uses the short duration.
     */
    override fun showMessage(message: TextContainer) {
        showMessage(message.toText(root.context))
    }
}
