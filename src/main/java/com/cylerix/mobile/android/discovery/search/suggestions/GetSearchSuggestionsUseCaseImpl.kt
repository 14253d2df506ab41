/*
 * Builds suggestion lists by reading a repository, wrapping each result as a SearchListItem and
 * putting a titled header in front; both methods return an empty list, with no header, when
 * nothing matches.
 */
package com.cylerix.mobile.android.discovery.search.suggestions

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.discovery.SearchQuery
import com.cylerix.mobile.android.discovery.search.SearchListItem
import com.cylerix.mobile.android.domain.CategoryRepository
import com.cylerix.mobile.android.domain.MerchantRepository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

import timber.log.Timber

class GetSearchSuggestionsUseCaseImpl(
    private val categoryRepository: CategoryRepository,
    private val merchantRepository: MerchantRepository,
) : GetSearchSuggestionsUseCase{


    override suspend fun getCategorySuggestions(query: SearchQuery): List<SearchListItem> {
        Timber.d("getCategorySuggestions")
        // first() takes one emission and cancels the flow, so when the cache already holds
        // categories for a blank query, that cached list is returned and the network step in
        // CategoryRepository.getAll is not reached.
        val categoryList = categoryRepository.getAll(query.userInput)
            .distinctUntilChanged()
            .first()
       val mappedCategories = categoryList.map {
           SearchListItem.CategorySuggestion(
               category = it,
           )
       }
        // Three categories give four items: the header, then the three suggestions.
        return if (mappedCategories.isNotEmpty()) {
            listOf(SearchListItem.Header(titleRes = R.string.search_suggestion_categories_label)) + mappedCategories
        } else {
            emptyList()
        }
    }

    override suspend fun getMerchantSuggestions(query: SearchQuery): List<SearchListItem> {
        Timber.d("getMerchantSuggestions")
        // Blank input skips the merchant search entirely.
        if (query.userInput.isBlank()) {
            return emptyList()
        } else {
            val deals = merchantRepository.searchFresh(searchQuery = query)
            // Only the merchant of each result is kept.
            val mappedDealMerchants = deals.map {
                SearchListItem.MerchantSuggestion(
                    merchant = it.merchant
                )
            }

            return if (mappedDealMerchants.isNotEmpty()) {
                listOf(SearchListItem.Header(titleRes = R.string.search_suggestion_businesses_label)) + mappedDealMerchants
            } else {
                emptyList()
            }

        }
    }
}
