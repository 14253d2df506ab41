package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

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

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_modifier_options.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentModifierOptionsBinding}.
     */
    @NonNull
    public static FragmentModifierOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_modifier_options.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentModifierOptionsBinding}.
     */
    @NonNull
    public static FragmentModifierOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_modifier_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentModifierOptionsBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentModifierOptionsBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentModifierOptionsBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.modifierOptionRecyclerView;
            final RecyclerView modifierOptionRecyclerView = (RecyclerView) view.findViewById(id);
            if (modifierOptionRecyclerView == null) {break missingId;}

            id = R.id.modifierOptionTitle;
            final TextView modifierOptionTitle = (TextView) view.findViewById(id);
            if (modifierOptionTitle == null) {break missingId;}

            return new FragmentModifierOptionsBinding((LinearLayout) view, modifierOptionRecyclerView, modifierOptionTitle);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
