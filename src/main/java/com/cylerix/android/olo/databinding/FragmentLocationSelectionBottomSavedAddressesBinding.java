package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentLocationSelectionBottomSavedAddressesBinding
 *
 * Component representing view from fragment_location_selection_bottom_saved_addresses.xml.
 *
 */
public final class FragmentLocationSelectionBottomSavedAddressesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button savedAddressOrderDeliveryButton;

    @NonNull
    public final RecyclerView savedAddressesRecyclerView;

    /**
     * The argument savedAddressesOrderDeliveryButton fills the field
     * savedAddressOrderDeliveryButton, without the s. Search both spellings when renaming.
     */
    public FragmentLocationSelectionBottomSavedAddressesBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button savedAddressesOrderDeliveryButton,
            @NonNull RecyclerView savedAddressesRecyclerView,
            @NonNull TextView savedAddressesTitleTextView) {
        this.rootView = rootView;
        this.savedAddressOrderDeliveryButton = savedAddressesOrderDeliveryButton;
        this.savedAddressesRecyclerView = savedAddressesRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always the rootView given at construction.
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_bottom_saved_addresses.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentLocationSelectionBottomSavedAddressesBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBottomSavedAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_location_selection_bottom_saved_addresses.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentLocationSelectionBottomSavedAddressesBinding}.
     */
    @NonNull
    public static FragmentLocationSelectionBottomSavedAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_location_selection_bottom_saved_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentLocationSelectionBottomSavedAddressesBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentLocationSelectionBottomSavedAddressesBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentLocationSelectionBottomSavedAddressesBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.savedAddressOrderDeliveryButton;
            final Button savedAddressesOrderDeliveryButton = (Button) view.findViewById(id);
            if (savedAddressesOrderDeliveryButton == null) {break missingId;}

            id = R.id.savedAddressesRecyclerView;
            final RecyclerView savedAddressesRecyclerView = (RecyclerView) view.findViewById(id);
            if (savedAddressesRecyclerView == null) {break missingId;}

            id = R.id.titleTextView;
            final TextView savedAddressesTitleTextView = (TextView) view.findViewById(id);
            if (savedAddressesTitleTextView == null) {break missingId;}

            return new FragmentLocationSelectionBottomSavedAddressesBinding((LinearLayout) view, savedAddressesOrderDeliveryButton, savedAddressesRecyclerView, savedAddressesTitleTextView);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
