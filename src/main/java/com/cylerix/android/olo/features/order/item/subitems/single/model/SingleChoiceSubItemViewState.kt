/*
 * Holds the rows for the single-choice sub-item screen; the no-argument form starts empty.
 */
package com.cylerix.android.olo.features.order.item.subitems.single.model

import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList

data class SingleChoiceSubItemViewState(val subItems: List<ChoiceAddonItemList>) {
        constructor() : this(emptyList())
    }
