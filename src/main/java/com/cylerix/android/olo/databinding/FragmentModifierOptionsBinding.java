package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** FragmentModifierOptionsBinding
 *
 * Component representing view from fragment_modifier_options.xml.
 *
 */
public final class FragmentModifierOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView modifierOptionRecyclerView;

    @NonNull
    public final TextView modifierOptionTitle;

    /**
     * Only two views besides the root, each of a distinct type, so an argument-order error here
     * fails to compile.
     */
    public FragmentModifierOptionsBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView modifierOptionRecyclerView,
                                          @NonNull TextView modifierOptionTitle) {
        this.rootView = rootView;
        this.modifierOptionRecyclerView = modifierOptionRecyclerView;
        this.modifierOptionTitle = modifierOptionTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
