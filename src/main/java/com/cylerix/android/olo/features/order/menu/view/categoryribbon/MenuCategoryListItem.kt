/*
 * Holds one ribbon category's id and title, with equality, hash and string form all based on both
 * fields.
 */
package com.cylerix.android.olo.features.order.menu.view.categoryribbon

import com.cylerix.android.util.text.TextContainer

class MenuCategoryListItem(
    val id: String,
    val title: TextContainer
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is MenuCategoryListItem && id == other.id && title == other.title)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The 31-multiplier combine keeps hashCode consistent with equals over id and title.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuCategoryListItem(id=$id, title=$title)"
    }
}
