/*
 * Builds a map marker bitmap by scaling a category icon into a fixed bounding box and drawing it
 * onto a copy of a pin bitmap, with an optional deal indicator in the top-right corner. The
 * constructor picks the sizes, the pin artwork and the tint once, based on the selected flag. Both
 * getDecoratedBitmap overloads reuse these values; the resource-id overload rasterises a drawable
 * and then delegates to the Bitmap overload.
 */
package com.cylerix.android.olo.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.cylerix.mobile.android.R
import kotlin.math.min

/**
 * For operations that require a [Bitmap] (like decorating the category icon of a map marker)
 */
class CategoryIconBitmapDecorator(
    context: Context,
    private val indicatorVisible: Boolean,
    selected: Boolean,
) {

    private val resources = context.resources

    private val indicatorSize = resources.getDimensionPixelSize(R.dimen.map_marker_indicator_size)
    private val indicatorDrawable = requireNotNull(context.resources.getDrawable(R.drawable.deal_indicator, context.theme))

    /**
     * Both are set in init from the selected flag: iconBoundingBoxSize is the square the icon is
     * scaled to fit, and iconPadding is the icon's offset from the top of the pin.
     */
    private var iconPadding: Int
    private var iconBoundingBoxSize: Int
    /**
     * This paint is non-null only when the marker is selected; its SRC_IN filter paints the icon's
     * opaque pixels white, while null draws the icon in its own colours.
     */
    private var selectedPaint: Paint?

    // The pin background differs between selected and non-selected markers
    private var markerBitmap: Bitmap

    init {
        if (selected) {
            iconBoundingBoxSize = resources.getDimensionPixelSize(R.dimen.map_marker_selected_icon_bounding_box_size)
            iconPadding = resources.getDimensionPixelSize(R.dimen.map_marker_selected_icon_padding)
            selectedPaint = Paint().apply {
                colorFilter = PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            }
            markerBitmap = requireNotNull(context.resources.getDrawable(R.drawable.location_pin_selected_tint, context.theme)).toBitmap()
        } else {
            iconBoundingBoxSize = resources.getDimensionPixelSize(R.dimen.map_marker_icon_bounding_box_size)
            iconPadding = resources.getDimensionPixelSize(R.dimen.map_marker_icon_padding)
            selectedPaint = null
            markerBitmap = requireNotNull(context.resources.getDrawable(R.drawable.location_pin_unselected, context.theme)).toBitmap()
        }
    }

    fun getDecoratedBitmap(@DrawableRes iconResId: Int): Bitmap {
        val iconDrawable = resources.getDrawable(iconResId, null)!!

        // The drawable is rasterised at twice its intrinsic size and recycled after decoration,
        // since only the composed copy is returned.
        val iconBitmap = iconDrawable.toBitmap(iconDrawable.intrinsicWidth * 2, iconDrawable.intrinsicHeight * 2)

        return getDecoratedBitmap(iconBitmap).also { iconBitmap.recycle() }
    }

    fun getDecoratedBitmap(sourceIconBitmap: Bitmap): Bitmap {
        val iconHeight = sourceIconBitmap.height
        val iconWidth = sourceIconBitmap.width
        // Dividing a Float by an Int gives a fractional ratio, and taking the smaller ratio fits
        // the longer side. For example, a box of 40 and an 80x40 icon give min(0.5, 1.0) = 0.5, so
        // the icon is drawn at 40x20.
        val scaleFactor = iconBoundingBoxSize.toFloat().let { boundingBoxSize ->
            min(
                boundingBoxSize / iconWidth, // width
                boundingBoxSize / iconHeight // height
            )
        }

        val scaledIconWidth = (iconWidth * scaleFactor).toInt()
        val scaledIconHeight = (iconHeight * scaleFactor).toInt()
        val scaledIconBitmap = Bitmap.createScaledBitmap(sourceIconBitmap, scaledIconWidth, scaledIconHeight, true)

        // Drawing happens on a mutable copy, because Canvas needs a mutable bitmap and the shared
        // markerBitmap must stay unchanged for later calls.
        val composedBitmap = markerBitmap.copy(Bitmap.Config.ARGB_8888, true).apply {
            val canvas = Canvas(this)
            // This centres the icon vertically inside the box: with a box of 40 and a height of 20
            // it is 10, so the icon is drawn at iconPadding + 10. Horizontally the icon is centred
            // on the pin's width.
            val iconDrawTop = (iconBoundingBoxSize - scaledIconBitmap.height) / 2

            // Marker is drawn offset from origin now, to account for the pin of the marker being
            // drawn at the point of origin - THe image needs to be centered across the base of the marker pin.
            canvas.drawBitmap(
                scaledIconBitmap,
                ((width - scaledIconBitmap.width) / 2).toFloat(),
                (iconPadding + iconDrawTop).toFloat(),
                selectedPaint
            )
            // createScaledBitmap can return the source itself when the size is unchanged, and the
            // source belongs to the caller, so only a newly created scaled bitmap is recycled.
            if (scaledIconBitmap !== sourceIconBitmap) scaledIconBitmap.recycle()

            if (indicatorVisible) {
                // The indicator is an indicatorSize square anchored at the pin's top-right corner.
                indicatorDrawable.setBounds(width - indicatorSize, 0, width, indicatorSize)
                indicatorDrawable.draw(canvas)
            }
        }

        return composedBitmap
    }

    /**
     * Only indicatorVisible and the three pixel sizes are compared, not the pin bitmap or the
     * paint; hashCode combines the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CategoryIconBitmapDecorator

        if (indicatorVisible != other.indicatorVisible) return false
        if (indicatorSize != other.indicatorSize) return false
        if (iconPadding != other.iconPadding) return false
        if (iconBoundingBoxSize != other.iconBoundingBoxSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = indicatorVisible.hashCode()
        result = 31 * result + indicatorSize
        result = 31 * result + iconPadding
        result = 31 * result + iconBoundingBoxSize
        return result
    }
}
