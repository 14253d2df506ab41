/*
 * Produces the two kinds of search suggestion list, categories and merchants, for a given query.
 */
package com.cylerix.mobile.android.discovery.search.suggestions

import com.cylerix.mobile.android.discovery.SearchQuery
import com.cylerix.mobile.android.discovery.search.SearchListItem

interface GetSearchSuggestionsUseCase {
    suspend fun getCategorySuggestions(query: SearchQuery): List<SearchListItem>
    suspend fun getMerchantSuggestions(query: SearchQuery): List<SearchListItem>
}
