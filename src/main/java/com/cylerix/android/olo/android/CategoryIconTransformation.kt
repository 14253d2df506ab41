/*
 * A Glide BitmapTransformation that passes each loaded bitmap to CategoryIconBitmapDecorator. It
 * ignores pool, outWidth and outHeight, so the result takes its size from the pin bitmap.
 */
package com.cylerix.android.olo.android

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CategoryIconTransformation(
    context: Context,
    indicatorVisible: Boolean,
    selected: Boolean,
) : BitmapTransformation() {

    private val decorator: CategoryIconBitmapDecorator = CategoryIconBitmapDecorator(
        context = context,
        indicatorVisible = indicatorVisible,
        selected = selected
    )

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap = decorator.getDecoratedBitmap(source)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The decorator does not override toString, so this is its class name plus its hashCode in
        // hex, which makes the key depend on the four fields hashCode combines.
        messageDigest.update(decorator.toString().toByteArray())
    }
}
