/*
 * Wraps the inflated bottom details layout and exposes its child views as final fields. Either
 * inflate method produces the layout root and hands it to bind. bind looks up each required child
 * by id in a fixed order, builds the nested InformationBannerBinding from the included banner
 * view, and passes everything to the constructor. The first id with no matching view stops the
 * lookup and becomes a NullPointerException naming that resource. Fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLocationSelectionBottomDetailsBinding
 *
 * Component representing view from fragment_location_selection_bottom_details.xml.
 *
 */
public final class FragmentLocationSelectionBottomDetailsBinding implements ViewBinding {
    /**
     * Root of the layout and the object getRoot returns; bind fills it by casting the bound view
     * itself, not by an id lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final Chip deliveryChipView;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView distanceTextView;

    /**
     * A nested binding rather than a view, built by InformationBannerBinding.bind from the view
     * found under the informationBanner id.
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
     * Held as a TextView to match the cast in bind, so the layout element under this id must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView toggleDetailsVisibilityButton;

    /**
     * Called only from bind, with the views in bind's lookup order, and only after every lookup
     * has returned non-null, which is what the NonNull annotations rely on.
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
        // Assigned in the constructor and never reassigned, so the binding always points at the
        // view passed to bind.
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
        // Returns the same LinearLayout that bind received, which is the top of the inflated tree.
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_bottom_details.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLocationSelectionBottomDetailsBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBottomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and false keeps the
        // overload below from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_bottom_details.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLocationSelectionBottomDetailsBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBottomDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent instead of
        // the inflated root when it is true, and bind needs the layout root itself. Attaching is
        // therefore done separately below.
        final View root = inflater.inflate(R.layout.fragment_location_selection_bottom_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException. The root is added before bind runs, so if binding then fails,
            // the root is already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLocationSelectionBottomDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLocationSelectionBottomDetailsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLocationSelectionBottomDetailsBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that its last value is still available after a
        // break and can be named in the exception below.
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            // Each step sets id before its lookup. findViewById searches the view and its
            // descendants and returns the first match, so if two children share an id, only the
            // first in tree order is bound.
            id = R.id.addressTextView;
            final TextView addressTextView = (TextView) view.findViewById(id);
            if (addressTextView == null) {break missingId;}

            id = R.id.chipGroup;
            final ChipGroup chipGroup = (ChipGroup) view.findViewById(id);
            if (chipGroup == null) {break missingId;}

            id = R.id.deliveryChipView;
            final Chip deliveryChipView = (Chip) view.findViewById(id);
            if (deliveryChipView == null) {break missingId;}

            id = R.id.detailsContainer;
            final LinearLayout detailsContainer = (LinearLayout) view.findViewById(id);
            if (detailsContainer == null) {break missingId;}

            id = R.id.distanceTextView;
            final TextView distanceTextView = (TextView) view.findViewById(id);
            if (distanceTextView == null) {break missingId;}

            // The emailView argument is filled from the view under the hoursContainerView id and
            // cast to MerchantLocationInfoView. A layout element of another type under that id
            // throws ClassCastException here.
            id = R.id.hoursContainerView;
            final MerchantLocationInfoView emailView = (MerchantLocationInfoView) view.findViewById(id);
            if (emailView == null) {break missingId;}

            id = R.id.informationBanner;
            final View informationBanner = view.findViewById(id);
            if (informationBanner == null) {break missingId;}
            // The nested binding is created as soon as the banner view is found, so its own
            // lookups run before the remaining lookups here.
            final InformationBannerBinding binding_informationBanner = InformationBannerBinding.bind(informationBanner);

            id = R.id.merchantNameTextView;
            final TextView merchantNameTextView = (TextView) view.findViewById(id);
            if (merchantNameTextView == null) {break missingId;}

            id = R.id.messageView;
            final MessageView messageView = (MessageView) view.findViewById(id);
            if (messageView == null) {break missingId;}

            id = R.id.openingTimesView;
            final MerchantOpeningTimesView openingTimesView = (MerchantOpeningTimesView) view.findViewById(id);
            if (openingTimesView == null) {break missingId;}

            id = R.id.orderDeliveryButton;
            final Button orderDeliveryButton = (Button) view.findViewById(id);
            if (orderDeliveryButton == null) {break missingId;}

            id = R.id.orderPickupButton;
            final Button orderPickupButton = (Button) view.findViewById(id);
            if (orderPickupButton == null) {break missingId;}

            // The orderingEnabled argument is taken from the view under the paymentView id.
            id = R.id.paymentView;
            final MerchantLocationInfoView orderingEnabled = (MerchantLocationInfoView) view.findViewById(id);
            if (orderingEnabled == null) {break missingId;}

            id = R.id.phoneView;
            final MerchantLocationInfoView phoneView = (MerchantLocationInfoView) view.findViewById(id);
            if (phoneView == null) {break missingId;}

            id = R.id.pickupChipView;
            final Chip pickupChipView = (Chip) view.findViewById(id);
            if (pickupChipView == null) {break missingId;}

            id = R.id.toggleDetailsVisibilityButton;
            final TextView toggleDetailsVisibilityButton = (TextView) view.findViewById(id);
            if (toggleDetailsVisibilityButton == null) {break missingId;}

            // The root is cast to LinearLayout only here, after every findViewById call has
            // succeeded. A root of another type therefore fails at this point with
            // ClassCastException, not with the missing-view exception.
            return new FragmentLocationSelectionBottomDetailsBinding((LinearLayout) view, addressTextView, chipGroup, deliveryChipView, detailsContainer, distanceTextView, emailView, binding_informationBanner, merchantNameTextView, messageView, openingTimesView, orderDeliveryButton, orderPickupButton, orderingEnabled, phoneView, pickupChipView, toggleDetailsVisibilityButton);
        }
        // Reached only through a break. For example, if distanceTextView is missing, id still
        // holds R.id.distanceTextView, and the message ends with that resource's full name in the
        // form package:id/distanceTextView. getResourceName throws Resources.NotFoundException if
        // the id is not among the view's resources.
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
