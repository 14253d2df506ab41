package com.cylerix.mobile.android.merchant.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.cylerix.mobile.android.domain.MerchantRepository
import com.cylerix.mobile.android.domain.mapper.ReviewSiteMapper
import com.cylerix.mobile.android.merchant.review.data.ReviewViewState
import com.cylerix.mobile.android.persistence.AppDatabase

/**
 * All reviews of one merchant, paged from the review table. When the stored rows run out, the
 * repository's boundary callback downloads the next page into the table, and the list grows.
 */
class AllReviewsViewModel(
    val merchantId: String,
    database: AppDatabase,
    merchantRepository: MerchantRepository,
    val siteMapper: ReviewSiteMapper
) : ViewModel() {

    private val config = PagedList.Config.Builder()
        .setPageSize(PAGE_SIZE)
        .setEnablePlaceholders(false)
        .build()

    private val reviewMapper = AllReviewsViewModelReviewMapper(this)

    val reviews: LiveData<PagedList<ReviewViewState.Review>> =
        LivePagedListBuilder(
            database.reviewDao().getPagedReviews(merchantId).map { reviewMapper(it) },
            config
        )
            .setBoundaryCallback(
                merchantRepository.ReviewsBoundaryCallback<ReviewViewState.Review>(merchantId, config)
            )
            .build()

    companion object {
        private const val PAGE_SIZE = 20
    }
}
