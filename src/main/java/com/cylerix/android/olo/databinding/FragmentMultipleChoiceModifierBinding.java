package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentMultipleChoiceModifierBinding
 *
 * Component representing view from fragment_multiple_choice_modifier.xml.
 *
 */
public final class FragmentMultipleChoiceModifierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final RecyclerView multipleChoiceRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The Button, RecyclerView and Toolbar differ in type, so the compiler catches a swapped
     * argument.
     */
    public FragmentMultipleChoiceModifierBinding(@NonNull LinearLayout rootView,
                                                 @NonNull Button doneButton,
                                                 @NonNull RecyclerView multipleChoiceRecyclerView,
                                                 @NonNull Toolbar toolbar) {
        // Every argument is kept as a field.
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.multipleChoiceRecyclerView = multipleChoiceRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_multiple_choice_modifier.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentMultipleChoiceModifierBinding}.
     */
    @NonNull
    public static FragmentMultipleChoiceModifierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_multiple_choice_modifier.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentMultipleChoiceModifierBinding}.
     */
    @NonNull
    public static FragmentMultipleChoiceModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_multiple_choice_modifier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentMultipleChoiceModifierBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentMultipleChoiceModifierBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentMultipleChoiceModifierBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.doneButton;
            final Button doneButton = (Button) view.findViewById(id);
            if (doneButton == null) {break missingId;}

            id = R.id.multipleChoiceRecyclerView;
            final RecyclerView multipleChoiceRecyclerView = (RecyclerView) view.findViewById(id);
            if (multipleChoiceRecyclerView == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentMultipleChoiceModifierBinding((LinearLayout) view, doneButton, multipleChoiceRecyclerView, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
