/*
 * Holds whether the dialog's progress indicator is shown.
 */
package com.cylerix.android.olo.features.error.time.choose

data class ChooseNewOrderTimeViewState(
    val progressVisible: Boolean = false
)
