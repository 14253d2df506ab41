package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.android.olo.R;

/** FragmentMultipleChoiceSubitemBinding
 *
 * Component representing view from fragment_multiple_choice_subitem.xml.
 *
 */
public final class FragmentMultipleChoiceSubitemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView choiceRecyclerView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextView multipleChoiceItemNumber;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument multipleChoiceQuota fills the field multipleChoiceItemNumber. Callers and
     * readers use different names for this TextView, so search both when renaming.
     */
    public FragmentMultipleChoiceSubitemBinding(@NonNull LinearLayout rootView,
                                                @NonNull RecyclerView choiceRecyclerView,
                                                @NonNull Button doneButton,
                                                @NonNull TextView multipleChoiceQuota,
                                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.choiceRecyclerView = choiceRecyclerView;
        this.doneButton = doneButton;
        this.multipleChoiceItemNumber = multipleChoiceQuota;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_multiple_choice_subitem.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentMultipleChoiceSubitemBinding}.
     */
    @NonNull
    public static FragmentMultipleChoiceSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_multiple_choice_subitem.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentMultipleChoiceSubitemBinding}.
     */
    @NonNull
    public static FragmentMultipleChoiceSubitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_multiple_choice_subitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentMultipleChoiceSubitemBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentMultipleChoiceSubitemBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentMultipleChoiceSubitemBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.choiceRecyclerView;
            final RecyclerView choiceRecyclerView = (RecyclerView) view.findViewById(id);
            if (choiceRecyclerView == null) {break missingId;}

            id = R.id.doneButton;
            final Button doneButton = (Button) view.findViewById(id);
            if (doneButton == null) {break missingId;}

            id = R.id.multipleChoiceQuota;
            final TextView multipleChoiceQuota = (TextView) view.findViewById(id);
            if (multipleChoiceQuota == null) {break missingId;}

            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {break missingId;}

            return new FragmentMultipleChoiceSubitemBinding((LinearLayout) view, choiceRecyclerView, doneButton, multipleChoiceQuota, toolbar);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
