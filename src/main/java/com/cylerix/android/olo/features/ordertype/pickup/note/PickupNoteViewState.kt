/*
 * The note shown on the pickup note screen, empty by default.
 */
package com.cylerix.android.olo.features.ordertype.pickup.note

data class PickupNoteViewState(
    val note: String = ""
)
