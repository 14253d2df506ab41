/*
 * Binds the inflated location details screen, whose root is a ContentErrorViewFlipper, to typed
 * final fields. The inflate overloads create the root and pass it to bind. bind casts the root
 * first, then looks up each required child by id in a fixed order, builds the nested
 * InformationBannerBinding from the included banner view, and calls the constructor. The first id
 * with no matching view ends binding with a NullPointerException naming that resource. The root
 * appears twice in the result, as rootView and as contentErrorViewFlipper, so both fields always
 * refer to one object.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLocationSelectionDetailsBinding
 *
 * Component representing view from fragment_location_selection_details.xml.
 *
 */
public final class FragmentLocationSelectionDetailsBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. It is the same object as
     * contentErrorViewFlipper, because bind passes the root for both.
     */
    @NonNull
    public final ContentErrorViewFlipper rootView;

    @NonNull
    public final TextView addressTextView;

    /**
     * Not found by id; bind supplies the root view here, so any state set through this field is
     * set on the same view that rootView refers to.
     */
    @NonNull
    public final ContentErrorViewFlipper contentErrorViewFlipper;

    @NonNull
    public final Chip deliveryChipView;

    @NonNull
    public final TextView distanceTextView;

    /**
     * A nested binding built by InformationBannerBinding.bind from the view found under the
     * informationBanner id, rather than a view itself.
     */
    @NonNull
    public final InformationBannerBinding informationBanner;

    /**
     * The binding only locates this map view and does not forward any lifecycle calls to it; that
     * remains the owner's job.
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
     * Called only from bind, after every lookup has returned non-null. The first and fifth
     * arguments are the same ContentErrorViewFlipper.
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
        // rootView and contentErrorViewFlipper are assigned from the same object passed twice by
        // bind.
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
        // Returns the flipper that bind cast from the bound view, the top of the inflated tree.
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_details.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLocationSelectionDetailsBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout params, and false keeps the overload below
        // from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_details.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLocationSelectionDetailsBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent instead of the
        // layout root when it is true. bind casts its argument to ContentErrorViewFlipper, so it
        // must receive the root itself.
        final View root = inflater.inflate(R.layout.fragment_location_selection_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. The root is added before bind runs, so if binding then throws,
            // the root stays attached to parent.
            parent.addView(root);
        }
        // Any exception from bind propagates out of inflate unchanged.
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLocationSelectionDetailsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code ContentErrorViewFlipper}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLocationSelectionDetailsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLocationSelectionDetailsBinding bind(@NonNull View view) {
        // The root view is itself the contentErrorViewFlipper view, so it fills both the root and the
        // contentErrorViewFlipper argument. The cast runs before any lookup.
        final ContentErrorViewFlipper contentErrorViewFlipper = (ContentErrorViewFlipper) view;

        // Kept outside the labeled block so that its last value outlives the break and names the
        // missing view in the exception.
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            // Each step assigns id before calling findViewById, which searches the root and its
            // descendants and returns the first match in tree order. If two children share an id,
            // only the first is bound.
            id = R.id.addressTextView;
            final TextView addressTextView = (TextView) view.findViewById(id);
            if (addressTextView == null) {break missingId;}

            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(id);
            if (appBarLayout == null) {break missingId;}

            id = R.id.chipGroup;
            final ChipGroup chipGroup = (ChipGroup) view.findViewById(id);
            if (chipGroup == null) {break missingId;}

            id = R.id.deliveryChipView;
            final Chip deliveryChipView = (Chip) view.findViewById(id);
            if (deliveryChipView == null) {break missingId;}

            id = R.id.distanceTextView;
            final TextView distanceTextView = (TextView) view.findViewById(id);
            if (distanceTextView == null) {break missingId;}

            // Here emailView comes from the emailView id; a view of another type under that id
            // throws ClassCastException, not the missing-view exception.
            id = R.id.emailView;
            final MerchantLocationInfoView emailView = (MerchantLocationInfoView) view.findViewById(id);
            if (emailView == null) {break missingId;}

            id = R.id.informationBanner;
            final View informationBanner = view.findViewById(id);
            if (informationBanner == null) {break missingId;}
            // The nested binding is built as soon as the banner view is found, so its own lookups
            // run before the mapView lookup and the ones after it.
            final InformationBannerBinding binding_informationBanner = InformationBannerBinding.bind(informationBanner);

            id = R.id.mapView;
            final MapView mapView = (MapView) view.findViewById(id);
            if (mapView == null) {break missingId;}

            id = R.id.openingTimesView;
            final MerchantOpeningTimesView openingTimesView = (MerchantOpeningTimesView) view.findViewById(id);
            if (openingTimesView == null) {break missingId;}

            id = R.id.orderButtonsBox;
            final LinearLayout orderButtonsBox = (LinearLayout) view.findViewById(id);
            if (orderButtonsBox == null) {break missingId;}

            id = R.id.orderDeliveryButton;
            final Button orderDeliveryButton = (Button) view.findViewById(id);
            if (orderDeliveryButton == null) {break missingId;}

            id = R.id.orderPickupButton;
            final Button orderPickupButton = (Button) view.findViewById(id);
            if (orderPickupButton == null) {break missingId;}

            // The orderingEnabled argument is taken from the view with the orderingEnabled id,
            // cast to MerchantLocationInfoView.
            id = R.id.orderingEnabled;
            final MerchantLocationInfoView orderingEnabled = (MerchantLocationInfoView) view.findViewById(id);
            if (orderingEnabled == null) {break missingId;}

            id = R.id.phoneView;
            final MerchantLocationInfoView phoneView = (MerchantLocationInfoView) view.findViewById(id);
            if (phoneView == null) {break missingId;}

            id = R.id.pickupChipView;
            final Chip pickupChipView = (Chip) view.findViewById(id);
            if (pickupChipView == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView titleTextView = (TextView) view.findViewById(id);
            if (titleTextView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            // The flipper is passed twice, as the root and as the contentErrorViewFlipper
            // argument. The other arguments follow the lookup order above, with the banner passed
            // as its nested binding.
            return new FragmentLocationSelectionDetailsBinding(contentErrorViewFlipper, addressTextView, appBarLayout, chipGroup, contentErrorViewFlipper, deliveryChipView, distanceTextView, emailView, binding_informationBanner, mapView, openingTimesView, orderButtonsBox, orderDeliveryButton, orderPickupButton, orderingEnabled, phoneView, pickupChipView, titleTextView, toolbar);
        }
        // Reached only through a break. For example, if the layout lacks toolbar but has every
        // earlier view, id holds R.id.toolbar, and the message ends with a name of the form
        // package:id/toolbar. getResourceName throws Resources.NotFoundException if the id is not
        // among the view's resources.
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
