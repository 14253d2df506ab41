package com.cylerix.android.olo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
