/*
 * Copies a search query into the app bar: the category chip is shown with the category title only
 * when a category is set, and the search field gets the user's input.
 */
package com.cylerix.mobile.android.discovery

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.cylerix.mobile.android.databinding.FragmentDiscoveryMapBinding

internal class SearchQueryObserver(private val binding: FragmentDiscoveryMapBinding) :
    Observer<SearchQuery> {

    override fun onChanged(query: SearchQuery) {
        with(binding.appBarLayout) {
            categoryChip.run {
                isVisible = query.category != null
                text = query.category?.title
            }
            searchView.setText(query.userInput)
        }
    }
}
