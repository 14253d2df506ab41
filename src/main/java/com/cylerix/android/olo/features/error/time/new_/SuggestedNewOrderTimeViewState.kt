/*
 * Holds the dialog's texts plus a progress flag. withProgress returns a copy that changes only the
 * flag and keeps the texts.
 */
package com.cylerix.android.olo.features.error.time.new_

import com.cylerix.android.util.text.TextContainer

data class SuggestedNewOrderTimeViewState(
    val titleText: TextContainer,
    val descriptionText: TextContainer,
    val newTimeText: TextContainer,
    val progressVisible: Boolean
) {
    fun withProgress(visible: Boolean) = copy(
        progressVisible = visible
    )
}
