/*
 * Shows a two-button confirmation prompt as an AlertDialogFragment through the given
 * FragmentManager. The resource IDs are passed into the fragment's factory. The two click
 * callbacks are set as properties on the created fragment before it is shown.
 */
package com.cylerix.mobile.android.views.prompt

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.cylerix.mobile.android.views.message.AlertDialogFragment

class FragmentDialogConfirmationPromptPresenter(private val fragmentManager: FragmentManager) {

    fun showMessage(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveButtonResId: Int,
            @StringRes negativeButtonResId: Int,
            onNegativeButtonClickListener: (dialog: DialogInterface) -> Unit,
            onPositiveButtonClickListener: (dialog: DialogInterface) -> Unit,
    ) {
        // Named arguments keep the negative and positive resources paired correctly, even though
        // this method lists them in the opposite order.
        val newFragment = AlertDialogFragment.newFragment(
                titleResId = titleResId,
                messageResId = messageResId,
                negativeResId = negativeButtonResId,
                positiveResId = positiveButtonResId
        ).apply {
            // The callbacks are assigned to the instance rather than passed through the factory,
            // so the new fragment only gets them once it is built.
            this.onNegativeButtonClickListener = onNegativeButtonClickListener
            this.onPositiveButtonClickListener = onPositiveButtonClickListener
        }
        // Each call adds a new fragment under this same tag.
        newFragment.show(fragmentManager, "fragment:confirmation")
    }
}
