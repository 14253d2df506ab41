/*
 * Builds a FragmentInfoBinding from an inflated fragment_info view by looking up each required
 * child by its id. InfoFragment passes bind to viewBinding. Every lookup must succeed; the first
 * missing id stops the build with an exception, so no partially filled binding is ever returned.
 */
package com.cylerix.mobile.android.merchant.info

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.libraries.maps.MapView
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentInfoBinding
import com.cylerix.mobile.android.merchant.info.view.WeeklyHoursView

object InfoFragmentBinder {
    fun bind(view: View): FragmentInfoBinding {
        val addressTextViewId = R.id.addressTextView
        // findViewById also checks the view itself. A missing id throws NullPointerException with
        // the full resource name, such as "com.cylerix.mobile.android:id/addressTextView", from
        // getResourceName.
        val addressTextView = view.findViewById<TextView>(addressTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(addressTextViewId)}")
        val descriptionTextViewId = R.id.descriptionTextView
        val descriptionTextView = view.findViewById<TextView>(descriptionTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(descriptionTextViewId)}")
        val facebookTextViewId = R.id.facebookTextView
        val facebookTextView = view.findViewById<TextView>(facebookTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(facebookTextViewId)}")
        val galleryRecyclerViewId = R.id.galleryRecyclerView
        val galleryRecyclerView = view.findViewById<RecyclerView>(galleryRecyclerViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(galleryRecyclerViewId)}")
        val hoursViewId = R.id.hoursView
        // Looked up as the custom WeeklyHoursView because InfoFragment calls setHours,
        // expandContainer and onExpandArrowClickListener on it.
        val hoursView = view.findViewById<WeeklyHoursView>(hoursViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(hoursViewId)}")
        val infoTextViewId = R.id.infoTextView
        val infoTextView = view.findViewById<TextView>(infoTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(infoTextViewId)}")
        val mapViewId = R.id.mapView
        // The fragment forwards lifecycle and saved state to this MapView.
        val mapView = view.findViewById<MapView>(mapViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(mapViewId)}")
        val phoneTextViewId = R.id.phoneTextView
        val phoneTextView = view.findViewById<TextView>(phoneTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(phoneTextViewId)}")
        val servicesLayoutId = R.id.servicesLayout
        // A FlexboxLayout, into which InfoFragment adds one ServiceAndAmenitiesView for each
        // service.
        val servicesLayout = view.findViewById<FlexboxLayout>(servicesLayoutId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(servicesLayoutId)}")
        val servicesTextViewId = R.id.servicesTextView
        val servicesTextView = view.findViewById<TextView>(servicesTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(servicesTextViewId)}")
        val websiteTextViewId = R.id.websiteTextView
        val websiteTextView = view.findViewById<TextView>(websiteTextViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(websiteTextViewId)}")
        // The root view must be a NestedScrollView, or the cast throws ClassCastException. The
        // arguments are positional, and most of them are TextViews, so a change in order would
        // compile but connect the wrong views; keep this order in step with the
        // FragmentInfoBinding constructor.
        return FragmentInfoBinding(
            view as NestedScrollView,
            addressTextView,
            descriptionTextView,
            facebookTextView,
            galleryRecyclerView,
            hoursView,
            infoTextView,
            mapView,
            phoneTextView,
            servicesLayout,
            servicesTextView,
            websiteTextView
        )
    }
}
