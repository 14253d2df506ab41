/*
 * Maps each kind of loyalty deal to the drawable icon that DealView shows for it.
 */
package com.cylerix.sdk.ui.widget.loyalty

import androidx.annotation.DrawableRes
import com.cylerix.mobile.android.R

enum class DealType(@DrawableRes val drawableRes: Int) {
    REGULAR(R.drawable.ui_ic_business_deal), LAPSED(R.drawable.ui_ic_business_rewards),
    BIRTHDAY(R.drawable.ui_ic_misc_birthday), SIGN_UP(R.drawable.ui_ic_misc_gift)
}
