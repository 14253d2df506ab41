/*
 * Holds what the maximum-reached screen shows: a description, a button label and a progress flag.
 */
package com.cylerix.android.olo.features.error

import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R

data class ViewState(
    val descriptionText: TextContainer = TextContainer.Empty,
    val buttonText: TextContainer = TextContainer.Res(R.string.call),
    val progressVisible: Boolean
)
