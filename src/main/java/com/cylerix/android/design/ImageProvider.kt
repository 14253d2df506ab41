/*
 * Loads a possibly null URL into an ImageView, with a placeholder given as a resource id or a
 * Drawable.
 */
package com.cylerix.android.design

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageProvider {

    fun loadImage(imageView: ImageView, url: String?, placeholderResId: Int): Unit

    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable): Unit
}
