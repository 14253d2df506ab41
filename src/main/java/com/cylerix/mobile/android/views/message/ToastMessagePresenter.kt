/*
 * Shows messages as Toasts using the supplied context. Resource-based calls format their text
 * through Context.getString with any arguments. A TextContainer is converted to text with the same
 * context and shown through the short CharSequence path.
 */
package com.cylerix.mobile.android.views.message

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.cylerix.android.util.text.toText
import com.cylerix.android.util.text.TextContainer

class ToastMessagePresenter(private val context: Context) : MessagePresenter {

    override fun showMessage(@StringRes messageResId: Int, vararg formatArgs: String) {
        val text = context.getString(messageResId, *formatArgs)
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun showLongMessage(@StringRes messageResId: Int, vararg formatArgs: String) {
        val text = context.getString(messageResId, *formatArgs)
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    override fun showMessage(message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Converts with the presenter's own context and reuses the short CharSequence overload.
     */
    override fun showMessage(message: TextContainer) {
        showMessage(message.toText(context))
    }
}
