/*
 * Holds an optional feature group alongside the ordinary list of menu groups.
 */
package com.cylerix.mobile.domain.menu

data class Menu(
    val featureMenu: MenuGroup?,
    val menuGroups: List<MenuGroup>
)
