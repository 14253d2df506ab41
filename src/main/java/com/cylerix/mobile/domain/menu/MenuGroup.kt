/*
 * Groups menu items under an id, a title and a position.
 */
package com.cylerix.mobile.domain.menu

data class MenuGroup(
    val id: MenuGroupId,
    val title: String,
    val position: Int,
    val items: List<MenuItem>
)
