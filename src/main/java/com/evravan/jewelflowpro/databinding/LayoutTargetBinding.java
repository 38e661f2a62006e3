/*
 * Wraps the layout_target layout: a RelativeLayout root with a description TextView, next and
 * previous controls held as LinearLayouts, and a skip TextView. inflate builds the tree and passes
 * it to bind. bind resolves the four children by id and stores them with the root. If any is
 * absent, bind throws a NullPointerException naming the first one missing, in the order
 * description, next, previous, skip.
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

public final class LayoutTargetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, obtained by casting rather than a lookup.
     */
    @NonNull
    public final RelativeLayout targetParent;

    @NonNull
    public final TextView tvDescription;

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout tvNextGuide;

    @NonNull
    public final LinearLayout tvPrevGuide;

    @NonNull
    public final TextView tvSkipGuide;

    private LayoutTargetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout targetParent,
            @NonNull TextView tvDescription, @NonNull LinearLayout tvNextGuide,
            @NonNull LinearLayout tvPrevGuide, @NonNull TextView tvSkipGuide) {
        this.rootView = rootView;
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
    public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only provides layout parameters, then calls addView
     * on it when attachToParent is true; a null parent with true fails there.
     */
    @NonNull
    public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTargetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException before any missing child is reported.
            RelativeLayout targetParent = (RelativeLayout) rootView;

            // Assigning id before each search lets the break below leave it on the failing view.
            // For example, if tvDescription and tvNextGuide exist but tvPrevGuide does not, the
            // message names tvPrevGuide.
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvNextGuide;
            LinearLayout tvNextGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvNextGuide == null) {
                break missingId;
            }

            id = R.id.tvPrevGuide;
            LinearLayout tvPrevGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevGuide == null) {
                break missingId;
            }

            id = R.id.tvSkipGuide;
            TextView tvSkipGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipGuide == null) {
                break missingId;
            }

            return new LayoutTargetBinding((RelativeLayout) rootView, targetParent, tvDescription, tvNextGuide,
                    tvPrevGuide, tvSkipGuide);
        }
        // Only one id is reported even when several views are absent, because the block stops at
        // the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
