/*
 * Shows an order's details as a RecyclerView list with three kinds of rows: location, information
 * and payments. Each OrderInfoListItem subtype is mapped to an InfoType constant, and that
 * constant's ordinal serves as the view type. onCreateViewHolder turns the ordinal back into the
 * matching holder, and onBindViewHolder passes the item to it. The location holder ties its
 * MapView to the adapter's lifecycle owner and styles the map once, when the holder is created.
 * Each later bind then adds the marker and moves the camera. ItemDiffer is given each item's
 * hashCode for list diffing.
 */
package com.cylerix.android.olo.features.order.history.details.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.maps.model.MapStyleOptions
import com.cylerix.android.olo.addMerchantMapMarker
import com.cylerix.android.extensions.bindToLifecycle
import com.cylerix.android.olo.databinding.ItemOrderInformationBinding
import com.cylerix.android.olo.databinding.ItemOrderLocationBinding
import com.cylerix.android.olo.databinding.ItemOrderPaymentsBinding
import com.cylerix.android.olo.features.order.history.details.model.OrderInfoListItem
import com.cylerix.android.olo.moveCameraToGeoPoints
import com.cylerix.android.util.text.setText
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.adapter.BaseViewHolder
import com.cylerix.android.util.adapter.BindingViewHolder
import com.cylerix.android.util.adapter.ItemDiffer
import com.cylerix.mobile.android.R

internal class OrderInfoAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val dateTimeFormatters: DateTimeFormatters
) : ListAdapter<OrderInfoListItem, RecyclerView.ViewHolder>(ItemDiffer(OrderInfoListItem::hashCode)) {

    /**
     * Ordinals are the view type values, so getItemViewType and onCreateViewHolder must both use
     * this one enum for the two lookups to agree.
     */
    private enum class InfoType { LOCATION, INFORMATION, PAYMENTS }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is OrderInfoListItem.Location -> InfoType.LOCATION
            is OrderInfoListItem.Information -> InfoType.INFORMATION
            is OrderInfoListItem.Payments -> InfoType.PAYMENTS
        }.ordinal

    /**
     * The unchecked cast holds because each holder is created from the view type of the item it
     * later receives, so a LocationViewHolder only ever gets Location items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<OrderInfoListItem>).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (InfoType.values()[viewType]) {
            InfoType.LOCATION -> LocationViewHolder(parent)
            InfoType.INFORMATION -> InformationViewHolder(parent)
            InfoType.PAYMENTS -> PaymentsViewHolder(parent)
        }

    private inner class LocationViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderInfoListItem.Location, ItemOrderLocationBinding>(parent, ItemOrderLocationBinding::inflate) {

        init {
            viewBinding.mapView.apply {
                // This runs in init, once per holder, so a recycled holder keeps the same
                // lifecycle-bound map and is not bound again on each bind.
                bindToLifecycle(this@OrderInfoAdapter.lifecycleOwner, null)
                // Map settings and style are applied once per holder here; bind only adds the
                // per-item marker and camera position.
                getMapAsync { googleMap ->
                    googleMap.apply {
                        setOnMapClickListener { }
                        uiSettings.apply {
                            isBuildingsEnabled = false
                            isRotateGesturesEnabled = false
                            isTiltGesturesEnabled = false
                            isCompassEnabled = false
                        }
                        setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(
                                this@LocationViewHolder.context,
                                R.raw.style_json
                            )
                        )
                    }
                }
            }
        }

        override fun ItemOrderLocationBinding.bind(item: OrderInfoListItem.Location) {
            tagTextView.text = item.addressTagName
            addressTextView.text = item.address
            orderLocationTime.apply {
                // When orderTime is null, the row is hidden and its text is set to null, so a
                // recycled view does not show the previous order's time.
                isVisible = item.orderTime != null
                text = item.orderTime?.let { dateTimeFormatters.timeShort.format(it) }
            }
            orderLocationType.setText(item.title)
            // The marker and camera work waits for the map to be ready. The map view is made
            // visible inside that callback, even when geoPoint is null and no marker is placed.
            mapView.getMapAsync { googleMap ->
                item.geoPoint?.let { geoPoint ->
                    googleMap.addMerchantMapMarker(itemView.context, geoPoint, true)
                    // The camera is fitted to a single point, the merchant's location.
                    googleMap.moveCameraToGeoPoints(itemView.resources, arrayOf(geoPoint))
                }
                mapView.isVisible = true
            }
        }
    }

    private class InformationViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderInfoListItem.Information, ItemOrderInformationBinding>(parent, ItemOrderInformationBinding::inflate) {

        override fun ItemOrderInformationBinding.bind(item: OrderInfoListItem.Information) {
            orderInformation.apply {
                setPrimaryText(item.title)
                secondaryText = item.subtitle
                // The icon is resolved from the item's resource id on every bind, using the view's
                // own context.
                iconDrawable = ContextCompat.getDrawable(context, item.iconRes)
            }
        }
    }

    private class PaymentsViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderInfoListItem.Payments, ItemOrderPaymentsBinding>(parent, ItemOrderPaymentsBinding::inflate) {

        override fun ItemOrderPaymentsBinding.bind(item: OrderInfoListItem.Payments) {
            orderPayments.apply {
                setPrimaryText(item.title)
                setPaymentEntries(item.entries)
                // The drawable is loaded with the holder's context rather than the payments view's
                // context.
                setIconDrawable(ContextCompat.getDrawable(this@PaymentsViewHolder.context, item.iconRes))
            }
        }
    }
}
