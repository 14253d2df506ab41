package com.cylerix.mobile.android.persistence

import java.time.Instant

/**
 * @property id Immutable identifier for the merchant.
 */
data class Merchant(
    val id: String,
    val logo: String?,
    val title: String,
    val categoryName: String?,
    val categoryAlias: String?,
    val categoryRootAlias: String?,
    val categoryImageUrl: String?,
    val program: Program,
    val address: String?,
    val street: String?,
    val city: String?,
    val region: String?,
    val country: String?,
    val postalCode: String?,
    val phone: String?,
    val web: String?,
    val bookNowUrl: String?,
    val facebook: String?,
    val twitter: String?,
    val spotsEarned: Int,
    val isBirthdayEligible: Boolean,
    val lastSwiped: Instant?,
    val isCustomer:Boolean,
    val latitude: Double,
    val longitude: Double,
    val story: String?,
    val numberOfReviews: Int,
    val rating: Double,
    val numberOfDeals: Int,
    val oloAvailable: Boolean
) {
    
    /**
     * Recomputed on each read and, being declared in the body, left out of equals, hashCode and
     * copy. Null, empty or whitespace-only bookNowUrl such as "  " gives false.
     */
    val appointmentsAvailable: Boolean get() { return !bookNowUrl.isNullOrBlank() }

    /**
     * Members are compared by identity; adding or reordering entries changes their ordinal values.
     */
    enum class Program {
        UNKNOWN,
        CYLERIX_LOYALTY,
        CYLERIX_MARKETING_ONLY
    }
}
