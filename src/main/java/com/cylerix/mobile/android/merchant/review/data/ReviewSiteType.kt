/*
 * Pairs each review source with a logo drawable and a title string. ALL_REVIEWS has its own logo
 * and title rather than those of a single site.
 */
package com.cylerix.mobile.android.merchant.review.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylerix.mobile.android.R

enum class ReviewSiteType(@DrawableRes val logoResId: Int, @StringRes val titleResId: Int) {
	FACEBOOK(R.drawable.facebook, R.string.facebook),
	YELP(R.drawable.yelp, R.string.yelp),
	GOOGLE(R.drawable.google, R.string.google),
	TRIP_ADVISOR(R.drawable.tripadvisor, R.string.tripadvisor),
	ALL_REVIEWS(R.drawable.vector_cylerix_logo, R.string.all_reviews)
}
