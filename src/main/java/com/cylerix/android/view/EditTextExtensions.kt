/*
 * Adds an EditText helper that runs a callback when the keyboard's Done action fires, and reports
 * that action as handled.
 */
package com.cylerix.android.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.setOnEditorDoneActionListener(block: () -> Unit) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(
            textView: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            var consumed = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A null event or a key-up runs the block, but a Done key-down only gets consumed,
                // so one hardware press fires once.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    block.invoke()
                }
                consumed = true
            }
            return consumed
        }
    })
}
