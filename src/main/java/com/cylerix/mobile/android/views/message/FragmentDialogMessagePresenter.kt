package com.cylerix.mobile.android.views.message

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.fullstory.instrumentation.InstrumentInjector

/**
 * Both variants use the tag "fragment:message" and make the dialog non-cancelable, so only a
 * button closes it.
 */
class FragmentDialogMessagePresenter(
    private val fragmentManager: FragmentManager
) : DialogMessagePresenter {

    override fun showMessage(
        @StringRes titleResId: Int,
        message: String,
        @StringRes positiveResId: Int,
        onButtonClickListener: (dialog: DialogInterface) -> Unit
    ) {
        val fragment = AlertDialogFragment()
        fragment.arguments = bundleOf(
            "titleResId" to titleResId,
            "message" to message,
            "positiveResId" to positiveResId,
            "negativeResId" to 0
        )
        // The listener is kept on the fragment instance, not in its bundle, so it is lost if the
        // fragment is recreated.
        fragment.onPositiveButtonClickListener = onButtonClickListener
        fragment.isCancelable = false
        // The state may already be saved; showing would throw then
        try {
            fragment.show(fragmentManager, "fragment:message")
        } catch (e: IllegalStateException) {
            // When showing fails, the dialog is dropped and its button listener never runs.
            InstrumentInjector.log_w(
                "DialogFragment",
                "Trying to show dialog but FragmentManager is after onSaveInstanceState; ignoring"
            )
        }
    }

    override fun showMessage(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int,
        onPositiveButtonClickListener: (DialogInterface) -> Unit,
        onNegativeButtonClickListener: (DialogInterface) -> Unit,
        vararg formatArgs: String
    ) {
        val fragment = AlertDialogFragment.newFragment(
            titleResId,
            messageResId,
            positiveResId,
            negativeResId,
            *formatArgs
        )
        // Both listeners are held on the instance, not in the arguments.
        fragment.onPositiveButtonClickListener = onPositiveButtonClickListener
        fragment.onNegativeButtonClickListener = onNegativeButtonClickListener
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
