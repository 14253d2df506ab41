package com.cylerix.android.olo.features.order.history.common

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

/**
 * Confirmation dialogs for reordering; each callback runs only on the positive button.
 */
class ReorderNavigatorImpl(
    private val dialogMessagePresenter: DialogMessagePresenter
) {

    /**
     * Cancel only dismisses, so onContinue is never called.
     */
    fun showReorderWarning(onContinue: () -> Unit) {
        dialogMessagePresenter.showMessage(
            titleRes = R.string.reorder_warning_dialog_title,
            descriptionRes = R.string.reorder_warning_dialog_description,
            positiveRes = R.string.continue_button,
            negativeRes = R.string.cancel,
            onPositive = {
                onContinue()
            },
            onNegative = {
                it.dismiss()
            }
        )
    }

    /**
     * Same contract as showReorderWarning: accept continues, cancel just dismisses.
     */
    fun showReplaceItemsInBagWarning(onContinue: () -> Unit) {
        dialogMessagePresenter.showMessage(
            titleRes = R.string.replace_items,
            descriptionRes = R.string.order_replace_message,
            positiveRes = R.string.accept,
            negativeRes = R.string.cancel,
            onPositive = {
                onContinue.invoke()
            },
            onNegative = {
                it.dismiss()
            }
        )
    }

}
