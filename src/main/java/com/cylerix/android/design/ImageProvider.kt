package com.cylerix.android.design

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageProvider {

    fun loadImage(imageView: ImageView, urlString: String, resourceId: Int): Unit

    fun loadImage(imageView: ImageView, urlString: String, errorDrawable: Drawable): Unit
}
