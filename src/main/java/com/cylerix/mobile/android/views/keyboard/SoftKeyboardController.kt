/*
 * Declares calls to hide and show the soft keyboard, with no behaviour here.
 */
package com.cylerix.mobile.android.views.keyboard

interface SoftKeyboardController {
    fun hideKeyboard()
    fun showKeyboard()
}
