/*
 * Holds attribute id arrays, one per view in this module, for reading XML attribute values at
 * runtime. A TypedArray returns values by position in the array it was given, so the order of
 * entries decides which index yields which attribute.
 */
package com.cylerix.android.design

/**
 * Contains IntArrays used to retrieve the values assigned to XML attributes at runtime by views
 * defined in this module.
 */
object StyleableAttributes {
  /**
   * Several arrays share the same attributes but are kept as separate lists.
   */
  val CheckableListItemView: IntArray = intArrayOf(
      android.R.attr.checked,
      R.attr.primaryText,
      R.attr.secondaryText,
  )

  val MerchantLocationInfoView: IntArray = intArrayOf(
      R.attr.iconDrawable,
      R.attr.primaryText,
      R.attr.secondaryText,
  )

  val MessageView: IntArray = intArrayOf(
      android.R.attr.text,
      2130968717,
      2130968720,
      2130969023,
      2130969076,
      2130969418,
  )

  val PaymentEntryView: IntArray = intArrayOf(
      R.attr.primaryText,
      R.attr.secondaryText,
  )

  val PaymentListItemView: IntArray = intArrayOf(
      R.attr.iconDrawable,
      R.attr.primaryText,
      R.attr.secondaryText,
  )

  val SpotsButton: IntArray = intArrayOf(
      R.attr.spots,
  )

  val TwoLineListItemView: IntArray = intArrayOf(
      R.attr.iconDrawable,
      R.attr.primaryText,
      R.attr.secondaryText,
  )
}
