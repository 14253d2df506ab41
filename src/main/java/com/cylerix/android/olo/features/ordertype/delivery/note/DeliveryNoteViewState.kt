/*
 * Immutable screen state holding the delivery note text, empty by default.
 */
package com.cylerix.android.olo.features.ordertype.delivery.note

data class DeliveryNoteViewState(
    val note: String = ""
)
