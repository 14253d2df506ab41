/*
 * Converts review site names to ReviewSiteType by exact, case-sensitive string match, and throws
 * for any name it does not know.
 */
package com.cylerix.mobile.android.domain.mapper

import com.cylerix.mobile.android.merchant.review.data.ReviewSiteType

class ReviewSiteMapperImpl : ReviewSiteMapper {
  override fun toReviewSiteType(site: String): ReviewSiteType {
    // Any other string, such as "yelp" in lower case, reaches error() and throws
    // IllegalStateException.
    return when (site) {
      "Tripadvisor" -> ReviewSiteType.TRIP_ADVISOR
      "Yelp" -> ReviewSiteType.YELP
      "All Reviews" -> ReviewSiteType.ALL_REVIEWS
      "Facebook" -> ReviewSiteType.FACEBOOK
      "Google" -> ReviewSiteType.GOOGLE
      else -> error("$site: should be in one of states")
    }
  }
}
