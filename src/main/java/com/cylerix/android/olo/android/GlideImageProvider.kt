/*
 * Loads an image URL into an ImageView with Glide; one overload takes the placeholder as a
 * resource id and the other as a Drawable.
 */
package com.cylerix.android.olo.android

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cylerix.android.design.ImageProvider

class GlideImageProvider : ImageProvider {
    override fun loadImage(imageView: ImageView, url: String?, placeholderResId: Int) {
        // The placeholder doubles as the error image, so a failed load leaves it showing.
        // Glide.with(imageView) ties the request to the view's lifecycle.
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .into(imageView)
    }

    override fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable) {
        Glide.with(imageView)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
