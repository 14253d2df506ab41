/*
 * Holds the notes text that the special-request screen shows in its field.
 */
package com.cylerix.android.olo.features.order.item.specialrequest.model

data class SpecialRequestViewState(
    val notes: String
)
