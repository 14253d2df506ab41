/*
 * Shows AlertDialogFragment dialogs through a FragmentManager under one tag. For a plain message
 * string it fills the fragment's arguments directly; for resource ids it goes through newFragment.
 * Each dialog is made non-cancelable, so it closes only through its buttons, and is given its
 * listeners before it is shown. Those listeners live in fields, so a dialog restored after
 * recreation has none. If showing throws IllegalStateException, a warning is logged and no dialog
 * appears.
 */
package com.cylerix.mobile.android.views.message

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fullstory.instrumentation.InstrumentInjector

class FragmentDialogMessagePresenter(
    private val fragmentManager: FragmentManager
) : DialogMessagePresenter {

    override fun showMessage(
        @StringRes title: Int,
        message: String,
        @StringRes primaryAction: Int,
        onPositive: (dialog: DialogInterface) -> Unit
    ) {
        val fragment = AlertDialogFragment()
        // messageResId is left out and reads as 0, so the fragment shows this string.
        // negativeResId 0 omits the second button.
        fragment.arguments = bundleOf(
            "titleResId" to title,
            "message" to message,
            "positiveResId" to primaryAction,
            "negativeResId" to 0
        )
        fragment.onPositiveButtonClickListener = onPositive
        fragment.isCancelable = false
        // The state may already be saved; showing would throw then
        try {
            // Both overloads use the same tag. A second dialog is added alongside an open one and
            // does not replace it.
            fragment.show(fragmentManager, "fragment:message")
        } catch (e: IllegalStateException) {
            InstrumentInjector.log_w(
                "DialogFragment",
                "Trying to show dialog but FragmentManager is after onSaveInstanceState; ignoring"
            )
        }
    }

    override fun showMessage(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes primaryAction: Int,
        @StringRes secondaryAction: Int,
        onPositive: (DialogInterface) -> Unit,
        onNegative: (DialogInterface) -> Unit,
        vararg formatArgs: String
    ) {
        // newFragment always stores formatArgs, even when it is empty, which the fragment needs
        // whenever the message id is nonzero.
        val fragment = AlertDialogFragment.newFragment(
            title,
            message,
            primaryAction,
            secondaryAction,
            *formatArgs
        )
        fragment.onPositiveButtonClickListener = onPositive
        fragment.onNegativeButtonClickListener = onNegative
        fragment.isCancelable = false
        // The state may already be saved; showing would throw then
        try {
            fragment.show(fragmentManager, "fragment:message")
        } catch (e: IllegalStateException) {
            InstrumentInjector.log_w(
                "DialogFragment",
                "Trying to show dialog but FragmentManager is after onSaveInstanceState; ignoring"
            )
        }
    }
}
