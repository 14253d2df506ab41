/*
 * A FrameLayout that inflates its own layout through a view binding and shows one
 * ServiceAndAmenities entry as an icon plus a label, both taken from resource ids carried by that
 * entry.
 */
package com.cylerix.mobile.android.merchant.info.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.databinding.ViewServiceAndAmenitieBinding
import com.cylerix.mobile.android.merchant.info.data.ServiceAndAmenities

class ServiceAndAmenitiesView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewServiceAndAmenitieBinding::inflate)

    // Both ids must name existing resources; the label id is resolved through this view's context.
    fun setServiceAndAmenities(service: ServiceAndAmenities) = with(binding) {
        iconImageView.setImageResource(service.serviceImageId)
        labelTextView.text = context.getString(service.serviceLabelId)
    }
}
