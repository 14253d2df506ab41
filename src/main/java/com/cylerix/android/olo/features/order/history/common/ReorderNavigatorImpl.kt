/*
 * Shows two confirm-or-cancel warnings through DialogMessagePresenter, one before a reorder and
 * one before the items in the bag are replaced. In each, the caller's onContinue runs only from
 * the primary button, while the secondary button just dismisses the dialog.
 */
package com.cylerix.android.olo.features.order.history.common

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class ReorderNavigatorImpl(
    private val dialogMessagePresenter: DialogMessagePresenter
) {

    /**
     * Cancel closes the dialog without invoking onContinue, so the reorder does not go ahead from
     * here.
     */
    fun showReorderWarning(onContinue: () -> Unit) {
        dialogMessagePresenter.showMessage(
            title = R.string.reorder_warning_dialog_title,
            message = R.string.reorder_warning_dialog_description,
            primaryAction = R.string.continue_button,
            secondaryAction = R.string.cancel,
            onPositive = {
                onContinue()
            },
            onNegative = {
                it.dismiss()
            }
        )
    }

    fun showReplaceItemsInBagWarning(onContinue: () -> Unit) {
        dialogMessagePresenter.showMessage(
            title = R.string.replace_items,
            message = R.string.order_replace_message,
            primaryAction = R.string.accept,
            secondaryAction = R.string.cancel,
            onPositive = {
                onContinue.invoke()
            },
            onNegative = {
                it.dismiss()
            }
        )
    }

}
