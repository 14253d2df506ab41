/*
 * Loads one merchant's reviews once, when the view model is built, and exposes them through the
 * reviews LiveData. A single coroutine on the main dispatcher posts the stored reviews, runs the
 * refresh use case and then posts the reviews again. If any step throws, the rest of the sequence
 * is skipped and the exception handler logs the error.
 */
package com.cylerix.mobile.android.merchant.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.analytics.BusinessProfileReviewsScreen
import com.cylerix.mobile.android.domain.usecase.FetchReviewsUseCase
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState
import com.cylerix.mobile.android.merchant.review.usecase.GetReviewsUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class ReviewsViewModel(
    val merchantId: String,
    private val getReviewsUseCase: GetReviewsUseCase,
    private val updateReviewsUseCase: FetchReviewsUseCase,
    analyticsTracker: AnalyticsTracker,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Logs HTTP failures with their status code and message, and logs other Exceptions as they
     * are. Throwables that are not Exceptions are not logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is HttpException)
            Timber.e(throwable, "${throwable.code()}, ${throwable.message()}")
        else if (throwable is Exception) Timber.e(throwable)
    }

    private val _reviews = MutableLiveData<ReviewViewState>()
    val reviews: LiveData<ReviewViewState> = _reviews

    init {
        analyticsTracker.trackScreen(BusinessProfileReviewsScreen)

        // Show stored reviews, refresh them, then show the refreshed ones
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            // postValue delivers on the main thread later. If both posts land before that
            // delivery, observers see only the second value.
            _reviews.postValue(getReviewsUseCase.run(merchantId, FETCHED_ITEMS))
            // If this call throws, the second post never happens and the screen keeps the stored
            // reviews.
            updateReviewsUseCase.run(merchantId, 0, FETCHED_ITEMS)
            _reviews.postValue(getReviewsUseCase.run(merchantId, FETCHED_ITEMS))
        }
    }
    
    companion object {
        /**
         * Passed as the last argument to both use cases.
         */
        private const val FETCHED_ITEMS = 10
    }
}
