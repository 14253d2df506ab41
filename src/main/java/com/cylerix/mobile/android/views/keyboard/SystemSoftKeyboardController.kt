/*
 * Hides or shows the soft keyboard through an InputMethodManager, taken by default from the view's
 * context; construction throws IllegalStateException if that service is absent. Hiding uses the
 * view's window token.
 */
package com.cylerix.mobile.android.views.keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

class SystemSoftKeyboardController(
    private val view: View,
    private val inputMethodManager: InputMethodManager = checkNotNull(
        ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
    )
) : SoftKeyboardController {

    override fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun showKeyboard() {
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
