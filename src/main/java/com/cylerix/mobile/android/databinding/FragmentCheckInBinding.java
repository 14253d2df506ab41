package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.QrCodeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.cylerix.mobile.android.R;

/**
 * A view binding for `res/layout/fragment_check_in.xml`
 *
 */
public final class FragmentCheckInBinding implements ViewBinding {
    /**
     * The root view of `res/layout/fragment_check_in.xml`. 
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView customerCardDataTextView;
    
    /**
     * Typed as the app's own QrCodeView, so its methods are callable without a cast.
     */
    @NonNull
    public final QrCodeView qrCodeView;
    
    @NonNull
    public final Button whatAreSpotsButton;
    

    /**
     * All three children passed in are stored and none is dropped.
     */
    public FragmentCheckInBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView customerCardDataTextView, @NonNull QrCodeView qrCodeView,
        @NonNull Button whatAreSpotsButton) {
        this.rootView = rootView;
        this.customerCardDataTextView = customerCardDataTextView;this.qrCodeView = qrCodeView;this.whatAreSpotsButton = whatAreSpotsButton;}

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_check_in.xml} with no parent.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return The new instantiated {@code FragmentCheckInBinding}.
     */
    @NonNull
    public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from {@code res/layout/fragment_check_in.xml}. {@code parent} supplies the
     * layout params; the root is added to it only when {@code attachToParent} is true. Throw
     * {@link NullPointerException} if a required view is missing.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent The parent whose layout params the root takes, may be null.
     * @param attachToParent Whether the root is added to {@code parent}.
     * @return The new instantiated {@code FragmentCheckInBinding}.
     */
    @NonNull
    public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view to the returned {@code FragmentCheckInBinding}. Throw {@link NullPointerException} if a required view is missing.
     * The root must be a {@code LinearLayout}, or the cast throws {@link ClassCastException}.
     *
     * @param view The view being bound.
     * @return The new instantiated {@code FragmentCheckInBinding}.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public static FragmentCheckInBinding bind(@NonNull View view) {
        @SuppressWarnings("RedundantSuppression")
        @NonNull int id;

        // id always holds the last lookup tried, so the exception reports the first missing view.
        missingId: {
            id = R.id.customerCardDataTextView;
            final TextView customerCardDataTextView = (TextView) view.findViewById(id);
            if (customerCardDataTextView == null) {break missingId;}

            id = R.id.qrCodeView;
            final QrCodeView qrCodeView = (QrCodeView) view.findViewById(id);
            if (qrCodeView == null) {break missingId;}

            id = R.id.whatAreSpotsButton;
            final Button whatAreSpotsButton = (Button) view.findViewById(id);
            if (whatAreSpotsButton == null) {break missingId;}

            return new FragmentCheckInBinding((LinearLayout) view, customerCardDataTextView, qrCodeView, whatAreSpotsButton);
        }
        @NonNull final String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
