/*
 * Wraps the layout_target_bottom_bar layout: a RelativeLayout root with a controls row, a padding
 * view, a description, and next, previous and skip text views. inflate builds the tree and passes
 * it to bind. bind resolves the six children by id and stores them with the root. If any is
 * absent, bind throws a NullPointerException naming it. Unlike the layout_target binding, the next
 * and previous controls here are TextViews.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class LayoutTargetBottomBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llControls;

    /**
     * Typed as plain View, so any kind of view with this id is accepted.
     */
    @NonNull
    public final View paddingView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final RelativeLayout targetParent;

    @NonNull
    public final TextView tvDescription;

    /**
     * A view with this id that is not a TextView makes bind throw ClassCastException, not the
     * missing-view error.
     */
    @NonNull
    public final TextView tvNextGuide;

    @NonNull
    public final TextView tvPrevGuide;

    @NonNull
    public final TextView tvSkipGuide;

    private LayoutTargetBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llControls,
            @NonNull View paddingView, @NonNull RelativeLayout targetParent, @NonNull TextView tvDescription,
            @NonNull TextView tvNextGuide, @NonNull TextView tvPrevGuide, @NonNull TextView tvSkipGuide) {
        this.rootView = rootView;
        this.llControls = llControls;
        this.paddingView = paddingView;
        this.targetParent = targetParent;
        this.tvDescription = tvDescription;
        this.tvNextGuide = tvNextGuide;
        this.tvPrevGuide = tvPrevGuide;
        this.tvSkipGuide = tvSkipGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTargetBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters only. When attachToParent is true, addView is called on
     * it, so it must be non-null.
     */
    @NonNull
    public static LayoutTargetBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_target_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTargetBottomBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Check order is ll_controls, padding_view, then the four text views. id always names
            // the most recent lookup, so a break reports the first view that failed.
            id = R.id.ll_controls;
            LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
            if (llControls == null) {
                break missingId;
            }

            id = R.id.padding_view;
            View paddingView = ViewBindings.findChildViewById(rootView, id);
            if (paddingView == null) {
                break missingId;
            }

            // Placed after the first two lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only once ll_controls and padding_view have been found.
            RelativeLayout targetParent = (RelativeLayout) rootView;

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvNextGuide;
            TextView tvNextGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvNextGuide == null) {
                break missingId;
            }

            id = R.id.tvPrevGuide;
            TextView tvPrevGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevGuide == null) {
                break missingId;
            }

            id = R.id.tvSkipGuide;
            TextView tvSkipGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipGuide == null) {
                break missingId;
            }

            return new LayoutTargetBottomBarBinding((RelativeLayout) rootView, llControls, paddingView,
                    targetParent, tvDescription, tvNextGuide, tvPrevGuide, tvSkipGuide);
        }
        // For example, if everything up to tvNextGuide is found but tvPrevGuide is absent, id is
        // R.id.tvPrevGuide and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
