/*
 * Exposes deal and merchant lists filtered by the current search text, along with a loading state
 * for refreshing spots. Search text flows from _searchState through switchMap into each use case's
 * flow, which becomes LiveData on the main dispatcher. updateMerchants runs fetchSpotsUseCase in
 * viewModelScope and moves networkState between LOADING and LOADED.
 */
package com.cylerix.mobile.android.mymemberships

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.NetworkState
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.usecase.FetchSpotsUseCase
import com.cylerix.mobile.android.mymemberships.data.SearchViewData
import com.cylerix.mobile.android.mymemberships.item.MerchantViewData
import com.cylerix.mobile.android.mymemberships.item.gallery.DealViewData
import com.cylerix.mobile.android.mymemberships.usecase.GetDealsUseCase
import com.cylerix.mobile.android.mymemberships.usecase.GetMerchantsUseCase
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class MyMembershipsViewModel(
    private val getDealsUseCase: GetDealsUseCase,
    private val getMerchantsUseCase: GetMerchantsUseCase,
    private val fetchSpotsUseCase: FetchSpotsUseCase,
    internal val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {


    /**
     * Starts at LOADED, so the screen shows no spinner until updateMerchants begins a fetch.
     */
    private val _networkState = MutableLiveData(NetworkState.LOADED)
    val networkState: LiveData<NetworkState> = _networkState

    internal val _searchState = MutableLiveData(SearchViewData())
    /**
     * An update equal to the current SearchViewData is dropped here, so setting the same search
     * again starts no new deal or merchant queries.
     */
    internal val searchState: LiveData<SearchViewData> = _searchState.distinctUntilChanged()


    /**
     * switchMap stops observing the previous search's LiveData, so only results for the newest
     * search text reach deals.
     */
    val deals: LiveData<List<DealViewData>> = searchState
        .switchMap { getDealsUseCase.run(it.searchText).asLiveData(dispatcherProvider.main) }
        .distinctUntilChanged()

    val merchants: LiveData<List<MerchantViewData>> = searchState
        .switchMap { getMerchantsUseCase.run(it.searchText).asLiveData(dispatcherProvider.main) }
        .distinctUntilChanged()


    fun updateMerchants(messagePresenter: MessagePresenter) {
        // Resets the state to LOADED on any failure so it never stays LOADING. The no-internet
        // message appears only for unknown-host and connect errors; other errors are only logged.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.w(e, "Error")
            if (e is UnknownHostException || e is ConnectException) {
                messagePresenter.showMessage(R.string.error_no_internet_businesses)
            }
            _networkState.postValue(NetworkState.LOADED)
        }
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            // LOADING is posted before the fetch and LOADED only after fetchSpotsUseCase.run()
            // returns without throwing.
            _networkState.postValue(NetworkState.LOADING)
            fetchSpotsUseCase.run()
            _networkState.postValue(NetworkState.LOADED)
        }

    }
}
