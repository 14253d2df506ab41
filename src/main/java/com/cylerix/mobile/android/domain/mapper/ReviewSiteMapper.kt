/*
 * Declares the conversion from a review site's display name to a ReviewSiteType.
 */
package com.cylerix.mobile.android.domain.mapper

import com.cylerix.mobile.android.merchant.review.data.ReviewSiteType

interface ReviewSiteMapper {
  fun toReviewSiteType(site: String): ReviewSiteType
}
