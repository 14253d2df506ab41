/*
 * Holds the state of a search screen, with the current SearchQuery in _query driving merchant
 * searches, category and merchant suggestions and location suggestions, each published as
 * LiveData. UI events copy the query with new values and then start a debounced search, which sets
 * _searchResults to null and then streams merchants from the repository into it. Map markers and
 * the deal list are derived from those results. A first search with the default query starts when
 * the view model is built. A shared handler logs failures and raises the no-internet flag, and a
 * later successful emission clears it.
 */
package com.cylerix.mobile.android.discovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.android.util.combineLatest
import com.cylerix.android.util.nonNull
import com.cylerix.mobile.android.discovery.search.LocationListItem
import com.cylerix.mobile.android.discovery.search.SearchListItem
import com.cylerix.mobile.android.discovery.search.suggestions.GetSearchSuggestionsUseCase
import com.cylerix.mobile.android.domain.CategoryRepository
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.QuickFilter
import com.cylerix.mobile.android.domain.SortBy
import com.cylerix.mobile.android.merchant.info.usecase.GetWeeklyHoursUseCase
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.persistence.MerchantWithDeals
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.Location
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import com.cylerix.mobile.domain.geo.computeDistanceBetween

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.debounce

import java.net.ConnectException
import java.net.UnknownHostException

class SearchViewModel(
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val categoryRepository: CategoryRepository,
    private val merchantRepository: MerchantRepository,
    private val locationSuggestionsRepository: LocationSuggestionsRepository,
    private val getWeeklyHoursUseCase: GetWeeklyHoursUseCase,
    internal val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Only UnknownHostException and ConnectException raise the no-internet flag; any other failure
     * is just logged. postValue lets the handler run on any thread.
     */
    private val errorHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Fetching map results failed")
            if (throwable is UnknownHostException || throwable is ConnectException) {
                _noInternetErrorState.postValue(true)
            }
        }

    internal val defaultQuery = SearchQuery()

    /**
     * Baseline for updateButtonsState; the reset button is enabled whenever the query's category,
     * quick filters or sort differ from it.
     */
    internal var initialState: SearchQuery = defaultQuery
    private val _categorySuggestionItems = MutableLiveData<List<SearchListItem>>()
    private val _merchantSuggestionItems = MutableLiveData<List<SearchListItem>>()

    /**
     * Category items come first, then merchant items. When both lists are empty the UI gets a
     * single NoResults row instead of an empty list.
     */
    val suggestionItems: LiveData<List<SearchListItem>> = _categorySuggestionItems.distinctUntilChanged()
        .combineLatest(_merchantSuggestionItems.distinctUntilChanged())
        .map {
            val newList = it.first + it.second

            if (newList.isEmpty()) {
                listOf(SearchListItem.NoResults)
            } else {
                newList
            }
        }

    // Location
    private val _locationItems = MutableLiveData<List<LocationListItem>>()
    val locationItems: LiveData<List<LocationListItem>> = _locationItems

    internal val _locationsViewState = MutableLiveData(LocationsViewState())
    val locationsViewState: LiveData<LocationsViewState> = _locationsViewState

    // Search
    private val _searchResults = MutableLiveData<List<MerchantWithDeals>?>()
    /**
     * A null value marks results that were cleared before a new search.
     */
    val searchResults = _searchResults.distinctUntilChanged()
    val mapResults: LiveData<List<Merchant>> = searchResults
        .nonNull()
        .map { merchantWithDeals -> merchantWithDeals.map { it.merchant } }
        .distinctUntilChanged()

    // Query
    internal val _query = MutableLiveData(defaultQuery)
    val query: LiveData<SearchQuery> = _query.distinctUntilChanged()

    // Deals
    val deals = searchResults
        .map { merchantWithDeals ->
            merchantWithDeals?.filter { it.deals.isNotEmpty() } ?: emptyList()
        }.distinctUntilChanged()

    // Buttons
    private val _resetButtonState = MutableLiveData<Boolean>(false)
    val resetButtonState: LiveData<Boolean> = _resetButtonState

    // Error
    internal val _noInternetErrorState = MutableLiveData<Boolean>(false)
    val noInternetErrorState = _noInternetErrorState

    /**
     * Property initializers and init blocks run in declaration order, so this block must come
     * after _query, _searchResults and errorHandler, or it would read null. Unlike
     * debouncedSearch, this collection never clears the no-internet flag.
     */
    init {
        val searchQuery = requireNotNull(_query.value)

        viewModelScope.launch(dispatcherProvider.main + errorHandler) {
            merchantRepository.search(searchQuery).collect { merchants ->
                _searchResults.value = merchants
            }
        }
    }

    val quickFilters: LiveData<Map<QuickFilter, Boolean>> = query.map { it.quickFilters }.distinctUntilChanged()
    val sortBy: LiveData<SortBy> = query.map { it.sortBy }.distinctUntilChanged()

    /**
     * Failures in the body reach errorHandler through the scope's context. Results are set to null
     * first so observers can show loading, and each emission clears the no-internet flag before
     * replacing the results.
     */
    private val debouncedSearch: (SearchQuery) -> Unit = debounce(
        500L,
        CoroutineScope(viewModelScope.coroutineContext + errorHandler)
    ) { searchQuery ->
        Timber.d("Merchant search")
        _searchResults.value = null
        merchantRepository.search(searchQuery).collect { merchants ->
            _noInternetErrorState.postValue(false)
            _searchResults.value = merchants
        }
    }

    /**
     * Only merchant suggestions are debounced; category suggestions are fetched at once in
     * loadSuggestions.
     */
    private val debouncedMerchantSuggestionSearch: (SearchQuery) -> Unit = debounce(
        500L,
        CoroutineScope(viewModelScope.coroutineContext + errorHandler)
    ) {
        Timber.d("Merchant suggestions search")
        _merchantSuggestionItems.value = getSearchSuggestionsUseCase.getMerchantSuggestions(
            query = it
        )
    }

    /**
     * Category suggestions are set inside this coroutine, while merchant suggestions go through
     * the debounced lambda and arrive later.
     */
    fun loadSuggestions(): Job = viewModelScope.launch(dispatcherProvider.main + errorHandler) {
        val currentQuery = requireNotNull(_query.value)
        _categorySuggestionItems.value = getSearchSuggestionsUseCase.getCategorySuggestions(
            query = currentQuery
        )
        debouncedMerchantSuggestionSearch(currentQuery)
    }

    /**
     * Text equal to the current input does nothing. A new text only updates the query and the
     * suggestions; a merchant search needs submitQuery.
     */
    fun onQueryTextChanged(newQueryText: String) {
        val currentQuery = requireNotNull(_query.value)
        if (currentQuery.userInput != newQueryText) {
            _query.value = currentQuery.copy(userInput = newQueryText)
            loadSuggestions()
        }
    }

    /**
     * Both suggestion lists are emptied first, so stale rows never mix with the new ones. When
     * showing results with none loaded, the combined list becomes just NoResults. Otherwise it is
     * a header plus one MerchantResult per merchant, each with weekly hours looked up by merchant
     * id.
     */
    fun onResultsVisibilityChanged(showResults: Boolean) {
        _categorySuggestionItems.value = emptyList()
        _merchantSuggestionItems.value = emptyList()

        if (showResults) {
            val merchantsWithDeals = _searchResults.value
            if (merchantsWithDeals == null || merchantsWithDeals.isEmpty()) {
                _merchantSuggestionItems.value = listOf(SearchListItem.NoResults)
            } else {
                viewModelScope.launch(dispatcherProvider.main) {
                    _merchantSuggestionItems.value = listOf(SearchListItem.ResultsHeader) +
                        merchantsWithDeals.map { it.merchant }
                            .map {
                                SearchListItem.MerchantResult(
                                    merchant = it,
                                    weeklyOpeningHours = getWeeklyHoursUseCase.run(it.id)
                                )
                            }
                }
            }
        } else {
            loadSuggestions()
        }
    }

    /**
     * The flag is cleared before retrying, so the error view hides while the debounced search runs
     * again with the unchanged query.
     */
    fun onNoInternetTryAgainClicked() {
        _noInternetErrorState.postValue(false)
        val currentQuery = requireNotNull(_query.value)
        debouncedSearch(currentQuery)
    }

    /**
     * The query is read before the coroutine starts, and results are cleared at once. The category
     * is resolved by alias inside the coroutine, and the typed input is reset to an empty string.
     */
    fun setCategory(newAlias: String?) {
        val currentQuery = requireNotNull(_query.value)
        _searchResults.value = null
        viewModelScope.launch(dispatcherProvider.main) {
            val newQuery = currentQuery.copy(
                userInput = "",
                category = categoryRepository.getByAlias(newAlias)
            )
            _query.value = newQuery
            debouncedSearch(newQuery)
        }
    }

    /**
     * Reads _query when the coroutine runs, so a query set just before the call is the one
     * searched.
     */
    fun submitQuery(): Job = viewModelScope.launch(dispatcherProvider.main) {
        val currentQuery = requireNotNull(_query.value)
        _searchResults.value = null
        debouncedSearch(currentQuery)
    }

    /**
     * Location, radius and typed input are not compared. If query.value is null, each comparison
     * is null against the baseline value.
     */
    fun updateButtonsState() {
        _resetButtonState.value = query.value?.category != initialState.category ||
            query.value?.quickFilters != initialState.quickFilters ||
            query.value?.sortBy != initialState.sortBy
    }

    /**
     * The query is stored before the search and the button refresh, because both read it.
     */
    fun updateSearchLocation(geoPoint: GeoPoint?, newRadiusInMiles: Double) {
        val newQuery = requireNotNull(_query.value).copy(
            latLng = geoPoint,
            radiusInMiles = newRadiusInMiles
        )
        _query.value = newQuery
        debouncedSearch(newQuery)
        updateButtonsState()
    }

    /**
     * The list always starts with CurrentLocation, followed by one entry per suggestion found
     * within the query's latLngBounds.
     */
    private val debouncedLocationSearch: (String) -> Unit = debounce(
        500L,
        CoroutineScope(viewModelScope.coroutineContext + errorHandler)
    ) {
        val currentQuery = requireNotNull(_query.value)
        _locationItems.value = listOf(LocationListItem.CurrentLocation) +
            locationSuggestionsRepository.getAllSuggestions(
                it,
                currentQuery.latLngBounds
            ).map { location ->
                LocationListItem.LocationSuggestion(location)
            }
    }

    /**
     * If the location has no details, nothing changes. The new radius is half the bounds diagonal
     * in miles; for example, a 16093.44 m diagonal is 10 miles, giving a 5-mile radius. Without
     * bounds, the current radius is kept. The query is updated before submitQuery so the search
     * uses the new center.
     */
    fun onLocationClicked(location: Location) = viewModelScope.launch(dispatcherProvider.main + errorHandler) {
        val currentQuery = requireNotNull(_query.value)
        val details = locationSuggestionsRepository.getLocationById(location.id) ?: return@launch
        // Half of the bounds' diagonal, converted from meters to miles
        val newRadiusInMiles =
            details.bounds
                ?.let { bounds -> computeDistanceBetween(bounds.northeast, bounds.southwest) / 1609.344 * 0.5 }
                ?: currentQuery.radiusInMiles
        val detailsLocation = details.geoPoint!!
        _query.value = currentQuery.copy(
            latLng = detailsLocation,
            radiusInMiles = newRadiusInMiles
        )
        // Hides the location picker and remembers the chosen location for display.
        _locationsViewState.value = _locationsViewState.value?.copy(
            visible = false,
            location = location
        )
        submitQuery()
    }

    /**
     * Only forwards the text to debouncedLocationSearch from a main-dispatcher coroutine.
     */
    fun onLocationQueryTextChanged(locationQuery: String) = viewModelScope.launch(dispatcherProvider.main) {
        debouncedLocationSearch(locationQuery)
    }
}
