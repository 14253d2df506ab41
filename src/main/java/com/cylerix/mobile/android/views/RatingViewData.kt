/*
 * Holds a rating value and its number of reviews.
 */
package com.cylerix.mobile.android.views

data class RatingViewData(
  val rating: Float,
  val numbersOfReviews: Int
)
