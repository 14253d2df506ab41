/*
 * Holds one merchant's listing data (identity, category, address, contacts, loyalty counts,
 * coordinates, reviews and deals) as read-only fields exposed to Java through @JvmField. It adds
 * one computed flag for appointment booking and a nested enum that gives the merchant's program
 * kind.
 */
package com.cylerix.mobile.android.persistence

import java.time.Instant

/**
 * @property id Immutable identifier for the merchant.
 */
data class Merchant(
    @JvmField val id: String,
    @JvmField val logo: String?,
    @JvmField val title: String,
    @JvmField val categoryName: String?,
    @JvmField val categoryAlias: String?,
    @JvmField val categoryRootAlias: String?,
    @JvmField val categoryImageUrl: String?,
    @JvmField val program: Program,
    @JvmField val address: String?,
    @JvmField val street: String?,
    @JvmField val city: String?,
    @JvmField val region: String?,
    @JvmField val country: String?,
    @JvmField val postalCode: String?,
    @JvmField val phone: String?,
    @JvmField val web: String?,
    @JvmField val bookNowUrl: String?,
    @JvmField val facebook: String?,
    @JvmField val twitter: String?,
    @JvmField val spotsEarned: Int,
    @JvmField val isBirthdayEligible: Boolean,
    @JvmField val lastSwiped: Instant?,
    @JvmField val isCustomer:Boolean,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val story: String?,
    @JvmField val numberOfReviews: Int,
    @JvmField val rating: Double,
    @JvmField val numberOfDeals: Int,
    @JvmField val oloAvailable: Boolean
) {
    
    /**
     * Computed on every read from bookNowUrl, so it is true only for a URL with a non-whitespace
     * character; null, "" or "  " give false. Since it is outside the constructor, it plays no
     * part in equals, hashCode or copy.
     */
    val appointmentsAvailable: Boolean get() { return !bookNowUrl.isNullOrBlank() }

    /**
     * The program field is non-nullable, so every merchant carries exactly one of these three
     * values.
     */
    enum class Program {
        UNKNOWN,
        CYLERIX_LOYALTY,
        CYLERIX_MARKETING_ONLY
    }
}
