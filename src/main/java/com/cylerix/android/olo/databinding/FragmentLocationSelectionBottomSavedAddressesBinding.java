package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
