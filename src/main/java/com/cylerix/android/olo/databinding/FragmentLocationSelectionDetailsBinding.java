package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cylerix.android.design.merchant.MerchantLocationInfoView;
import com.cylerix.android.design.merchant.MerchantOpeningTimesView;
import com.cylerix.android.view.ContentErrorViewFlipper;

/** FragmentLocationSelectionDetailsBinding
 *
 * Component representing view from fragment_location_selection_details.xml.
 *
 */
public final class FragmentLocationSelectionDetailsBinding implements ViewBinding {
    /**
     * rootView and contentErrorViewFlipper are both ContentErrorViewFlipper fields set from
     * separate arguments. Do not assume they are the same view unless the caller passes one
     * instance for both.
     */
    @NonNull
    public final ContentErrorViewFlipper rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final ContentErrorViewFlipper contentErrorViewFlipper;

    @NonNull
    public final Chip deliveryChipView;

    @NonNull
    public final TextView distanceTextView;

    /**
     * A nested binding; its views are reached through this object rather than as fields here.
     */
    @NonNull
    public final InformationBannerBinding informationBanner;

    /**
     * The MapView needs lifecycle calls forwarded by its host; this class only stores it.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final MerchantOpeningTimesView openingTimesView;

    @NonNull
    public final LinearLayout orderButtonsBox;

    @NonNull
    public final Button orderDeliveryButton;

    @NonNull
    public final Button orderPickupButton;

    @NonNull
    public final MerchantLocationInfoView phoneView;

    @NonNull
    public final Chip pickupChipView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Nineteen positional arguments. Three MerchantLocationInfoViews, two Chips, two Buttons and
     * three TextViews each form a same-typed group. A swap within a group compiles silently and
     * binds the wrong view, so keep this order matched to the caller.
     */
    public FragmentLocationSelectionDetailsBinding(@NonNull ContentErrorViewFlipper rootView,
                                                   @NonNull TextView addressTextView,
                                                   @NonNull AppBarLayout appBarLayout,
                                                   @NonNull ChipGroup chipGroup,
                                                   @NonNull ContentErrorViewFlipper contentErrorViewFlipper,
                                                   @NonNull Chip deliveryChipView,
                                                   @NonNull TextView distanceTextView,
                                                   @NonNull MerchantLocationInfoView emailView,
                                                   @NonNull InformationBannerBinding informationBanner,
                                                   @NonNull MapView mapView,
                                                   @NonNull MerchantOpeningTimesView openingTimesView,
                                                   @NonNull LinearLayout orderButtonsBox,
                                                   @NonNull Button orderDeliveryButton,
                                                   @NonNull Button orderPickupButton,
                                                   @NonNull MerchantLocationInfoView orderingEnabled,
                                                   @NonNull MerchantLocationInfoView phoneView,
                                                   @NonNull Chip pickupChipView,
                                                   @NonNull TextView titleTextView,
                                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.contentErrorViewFlipper = contentErrorViewFlipper;
        this.deliveryChipView = deliveryChipView;
        this.distanceTextView = distanceTextView;
        this.informationBanner = informationBanner;
        this.mapView = mapView;
        this.openingTimesView = openingTimesView;
        this.orderButtonsBox = orderButtonsBox;
        this.orderDeliveryButton = orderDeliveryButton;
        this.orderPickupButton = orderPickupButton;
        this.phoneView = phoneView;
        this.pickupChipView = pickupChipView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
