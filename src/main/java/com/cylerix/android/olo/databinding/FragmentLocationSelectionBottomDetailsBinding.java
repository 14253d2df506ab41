package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cylerix.android.design.MessageView;
import com.cylerix.android.design.merchant.MerchantLocationInfoView;
import com.cylerix.android.design.merchant.MerchantOpeningTimesView;

/** FragmentLocationSelectionBottomDetailsBinding
 *
 * Component representing view from fragment_location_selection_bottom_details.xml.
 *
 */
public final class FragmentLocationSelectionBottomDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressTextView;

    /**
     * deliveryChipView and pickupChipView share the Chip type; keep each matched to its named
     * argument.
     */
    @NonNull
    public final Chip deliveryChipView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView distanceTextView;

    /**
     * A nested binding of an included layout; its views are reached through this object.
     */
    @NonNull
    public final InformationBannerBinding informationBanner;

    @NonNull
    public final TextView merchantNameTextView;

    @NonNull
    public final MessageView messageView;

    @NonNull
    public final MerchantOpeningTimesView openingTimesView;

    @NonNull
    public final Button orderDeliveryButton;

    @NonNull
    public final Button orderPickupButton;

    @NonNull
    public final MerchantLocationInfoView phoneView;

    @NonNull
    public final Chip pickupChipView;

    /**
     * Typed TextView despite the name, so only View and TextView APIs apply. Click handling goes
     * through View.setOnClickListener.
     */
    @NonNull
    public final TextView toggleDetailsVisibilityButton;

    /**
     * Seventeen positional arguments. emailView, orderingEnabled and phoneView share one type, and
     * so do the two Chips and the two Buttons. A swap within these groups compiles, so each must
     * stay in its slot.
     */
    public FragmentLocationSelectionBottomDetailsBinding(@NonNull LinearLayout rootView,
                                                         @NonNull TextView addressTextView,
                                                         @NonNull ChipGroup chipGroup,
                                                         @NonNull Chip deliveryChipView,
                                                         @NonNull LinearLayout detailsContainer,
                                                         @NonNull TextView distanceTextView,
                                                         @NonNull MerchantLocationInfoView emailView,
                                                         @NonNull InformationBannerBinding informationBanner,
                                                         @NonNull TextView merchantNameTextView,
                                                         @NonNull MessageView messageView,
                                                         @NonNull MerchantOpeningTimesView openingTimesView,
                                                         @NonNull Button orderDeliveryButton,
                                                         @NonNull Button orderPickupButton,
                                                         @NonNull MerchantLocationInfoView orderingEnabled,
                                                         @NonNull MerchantLocationInfoView phoneView,
                                                         @NonNull Chip pickupChipView,
                                                         @NonNull TextView toggleDetailsVisibilityButton) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.deliveryChipView = deliveryChipView;
        this.detailsContainer = detailsContainer;
        this.distanceTextView = distanceTextView;
        this.informationBanner = informationBanner;
        this.merchantNameTextView = merchantNameTextView;
        this.messageView = messageView;
        this.openingTimesView = openingTimesView;
        this.orderDeliveryButton = orderDeliveryButton;
        this.orderPickupButton = orderPickupButton;
        this.phoneView = phoneView;
        this.pickupChipView = pickupChipView;
        this.toggleDetailsVisibilityButton = toggleDetailsVisibilityButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
