package com.cylerix.mobile.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylerix.mobile.android.views.QrCodeView;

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

}
