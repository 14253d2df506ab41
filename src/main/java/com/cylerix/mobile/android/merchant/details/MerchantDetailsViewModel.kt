/*
 * Holds state for one merchant's details screen, keyed by merchantId. It combines a merchant
 * stream from the repository, the merchant's images read from the database, and a progress flag
 * that the join extension toggles. Both LiveData values start their work only once observed.
 */
package com.cylerix.mobile.android.merchant.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.persistence.Image
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class MerchantDetailsViewModel(
    val merchantId: String,
    val merchantRepository: MerchantRepository,
    val database: AppDatabase,
    val analyticsTracker: AnalyticsTracker,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Public and mutable so the onJoinMerchantClicked extension can write it; it is true while a
     * join request is running.
     */
    val _joinMerchantProgress: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Logs failures from the merchant stream as warnings instead of leaving them to the scope's
     * default handling.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.w(exception, "Can't load merchant data")
        }
    }

    /**
     * emitSource forwards every value the repository flow produces, so the screen updates whenever
     * the stored merchant changes; the flow runs in viewModelScope's context plus the logging
     * handler.
     */
    val merchant: LiveData<Merchant> = liveData {
        val data = merchantRepository.getMerchantById(merchantId)
            .asLiveData(viewModelScope.coroutineContext + exceptionHandler)
        emitSource(data)
    }

    /**
     * Emits one list when first observed; image changes made later are not re-emitted.
     */
    val images: LiveData<List<Image>> = liveData {
        emit(database.imageDao().getImages(merchantId))
    }

}
