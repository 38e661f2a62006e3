/*
 * Binds the gold_rate_section layout, a LinearLayout root with one required child, the divider.
 * The inflate overloads build the view and hand it to bind. bind checks for the divider and wraps
 * the root and divider in an instance. There is only one lookup, so there is no labeled block.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class GoldRateSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    private GoldRateSectionBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldRateSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldRateSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating never attaches the view; addView below does that, and only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.gold_rate_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldRateSectionBinding bind(@NonNull View rootView) {
        // The divider is found anywhere below the root. Since it is typed as View, no class check
        // is applied to it.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            // The missing id is known here, so it is named directly instead of through a tracking
            // variable.
            String missingId = rootView.getResources().getResourceName(R.id.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after the divider
        // check passed.
        return new GoldRateSectionBinding((LinearLayout) rootView, divider);
    }
}
