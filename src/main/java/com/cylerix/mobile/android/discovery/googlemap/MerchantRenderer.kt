/*
 * Draws merchant markers and cluster bubbles on a Google map for the clustering library.
 * Single-merchant icons come from getIcon, which caches one BitmapDescriptor per visual state in
 * an LRU cache. It first stores a decorated default category icon, then, if the merchant has a
 * category image URL, a Glide-loaded image that replaces it. When that image arrives, updateMarker
 * fetches the icon again for the item's marker and reapplies its z-index, so selected and
 * indicator markers draw above plain ones. Cluster bubbles take their color and text from the sign
 * of the bucket and its absolute value.
 */
package com.cylerix.mobile.android.discovery.googlemap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.cylerix.android.olo.android.CategoryIconBitmapDecorator
import com.cylerix.android.olo.android.CategoryIconTransformation
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.DefaultCategoryIcons
import timber.log.Timber
import kotlin.math.abs

class MerchantRenderer(
    private val appContext: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<MerchantClusterItem>
) : DefaultClusterRenderer<MerchantClusterItem>(appContext, googleMap, clusterManager) {

    /**
     * Holds everything that changes a merchant's drawn icon, so merchants with the same category,
     * image URL, selection and indicator share one cached descriptor.
     */
    private data class CacheKey(
        val categoryAlias: String?,
        val categoryRootAlias: String?,
        val url: String?,
        val selected: Boolean,
        val indicatorVisible: Boolean
    )

    /**
     * Holds up to 128 descriptors and evicts the least recently used one past that. An evicted
     * state makes getIcon rebuild its icon and start a new image load.
     */
    private val iconsCache = LruCache<CacheKey, BitmapDescriptor>(128)

    /**
     * A blank image URL is stored as null, so empty and missing URLs map to the same key.
     */
    private fun clusterItemCacheKey(item: MerchantClusterItem): CacheKey {
        return CacheKey(
            item.merchant.categoryAlias,
            item.merchant.categoryRootAlias,
            item.merchant.categoryImageUrl?.takeIf { it.isNotBlank() },
            item.isSelected,
            item.hasIndicator
        )
    }

    /**
     * A negative bucket is labeled with its absolute value, so -12 reads the same as 12, and
     * getColor paints it plum.
     */
    override fun getClusterText(bucket: Int): String {
        return super.getClusterText(abs(bucket))
    }

    override fun getColor(bucket: Int): Int {
        return if (bucket < 0) {
            appContext.getColor(R.color.plum)
        } else {
            appContext.getColor(R.color.aqua)
        }
    }

    private fun getIcon(item: MerchantClusterItem): BitmapDescriptor {
        var bitmapDescriptor = iconsCache[clusterItemCacheKey(item)]
        // A hit returns the stored descriptor, whether the placeholder or an already loaded image,
        // without starting another load.
        if (bitmapDescriptor != null) return bitmapDescriptor

        val decoratedBitmap =
            CategoryIconBitmapDecorator(appContext, item.hasIndicator, item.isSelected)
                .getDecoratedBitmap(DefaultCategoryIcons.getDrawableResourceId(item.merchant))

        /* Update the cache with the placeholder icon. The glide callback might update it later
         * if some category image is available. If not, we return this placeholder icon.
         */
        iconsCache.put(clusterItemCacheKey(item), BitmapDescriptorFactory.fromBitmap(decoratedBitmap))

        val categoryImageUrl = item.merchant.categoryImageUrl
        if (!categoryImageUrl.isNullOrBlank()) {
            // Captured now so the result is stored under the state the request was made for, even
            // if isSelected changes before the load completes.
            val cacheKey = clusterItemCacheKey(item)
            Glide.with(appContext)
                .asBitmap()
                .load(item.merchant.categoryImageUrl)
                .transform(
                    CategoryIconTransformation(
                        appContext,
                        item.hasIndicator,
                        item.isSelected
                    )
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            // This overwrites the placeholder under the key of the state it was drawn
                            // for. The getIcon call inside updateMarker then hits the entry for the
                            // item's current state.
                            iconsCache.put(
                                cacheKey,
                                BitmapDescriptorFactory.fromBitmap(resource)
                            )
                            updateMarker(item)
                        } catch (ignore: IllegalArgumentException) {
                            // We are not required to take care of the exception.
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
        }

        // On a miss the placeholder is returned even when a load was started; the loaded image
        // only reaches the marker through updateMarker.
        return BitmapDescriptorFactory.fromBitmap(decoratedBitmap)
    }

    override fun onBeforeClusterItemRendered(item: MerchantClusterItem, markerOptions: MarkerOptions) {
        with(item) {
            markerOptions
                .icon(getIcon(item))
                .title(item.merchant.title)
                .snippet("")
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MerchantClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(getDescriptorForCluster(cluster))
    }

    /**
     * Called from the Glide callback. It does nothing when no marker is cached for the item, and
     * any IllegalArgumentException is logged instead of thrown.
     */
    internal fun updateMarker(item: MerchantClusterItem) {
        try {
            val marker = mMarkerCache.mCache[item]
            marker?.setIcon(getIcon(item))
            // Selection outranks the indicator: a selected merchant with deals gets 10, an
            // unselected one with deals gets 5, and all others get 0.
            marker?.setZIndex(
                when {
                    item.isSelected -> 10F
                    item.hasIndicator -> 5F
                    else -> 0F
                }
            )
        } catch (error: IllegalArgumentException) {
            Timber.w(error)
        }
    }
}
