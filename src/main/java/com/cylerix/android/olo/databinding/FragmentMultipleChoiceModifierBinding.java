package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
