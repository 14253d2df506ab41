/*
 * Defines the quick filter options, each pairing a string resource for its label with a drawable
 * resource for its icon. Several constants share the same drawable, so the icon alone does not
 * tell filters apart; only the constant or its label does.
 */
package com.cylerix.mobile.android.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

enum class QuickFilter(@StringRes val stringRes: Int, @DrawableRes val iconRes: Int) {
    TOP_RATED(
        R.string.filters_top_rated, R.drawable.vector_category_food
    ),
    OPEN_NOW(
        R.string.filters_open_now, R.drawable.ic_clear
    ),
    ORDER_AHEAD(
        R.string.filters_order_ahead, R.drawable.ic_clear
    ), BOOK_NOW(
        R.string.filters_book_now, R.drawable.ic_clear
    ), LOCAL_FLAVOR(
        R.string.filters_local_flavor, R.drawable.ic_clear
    ), FOOD_AND_DRINK(
        R.string.filters_food, R.drawable.vector_category_food
    ), BEAUTY_AND_SPA(
        R.string.filters_beauty_and_spa, R.drawable.vector_category_beautysvc
    ),CAFES(
    R.string.filters_cafes, R.drawable.vector_category_food
    );
}
