/*
 * Reports each newly selected tab's position to the view model; reselecting a tab or leaving one
 * does nothing.
 */
package com.cylerix.android.olo.features.locations.list

import com.google.android.material.tabs.TabLayout

class AppBarTabSelectedListener(
    private val fragment: LocationSelectionFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.onTabIndexSelected(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
}
