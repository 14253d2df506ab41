/*
 * Declares ways to show a text message: from a string resource with format arguments, as plain
 * text, or as a TextContainer.
 */
package com.cylerix.mobile.android.views.message

import androidx.annotation.StringRes
import com.cylerix.android.util.text.TextContainer

interface MessagePresenter {

    fun showLongMessage(@StringRes messageResId: Int, vararg formatArgs: String)

    fun showMessage(@StringRes messageResId: Int, vararg formatArgs: String)

    fun showMessage(message: CharSequence)

    fun showMessage(message: TextContainer)
}
