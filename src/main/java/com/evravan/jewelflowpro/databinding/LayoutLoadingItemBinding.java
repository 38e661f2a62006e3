/*
 * Wraps the layout_loading_item layout: a RelativeLayout root holding one ProgressBar. inflate
 * builds the tree and passes it to bind, which requires the progress bar below the root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class LayoutLoadingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by R.id.more_progress.
     */
    @NonNull
    public final ProgressBar moreProgress;

    private LayoutLoadingItemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar moreProgress) {
        this.rootView = rootView;
        this.moreProgress = moreProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout parameters; when attachToParent is true it receives the view
     * through addView and so must not be null.
     */
    @NonNull
    public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingItemBinding bind(@NonNull View rootView) {
        // Searches only the root's descendants; if none has this id, the error names it through
        // getResourceName.
        ProgressBar moreProgress = ViewBindings.findChildViewById(rootView, R.id.more_progress);
        if (moreProgress == null) {
            String missingId = rootView.getResources().getResourceName(R.id.more_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of a type other than RelativeLayout throws ClassCastException here.
        return new LayoutLoadingItemBinding((RelativeLayout) rootView, moreProgress);
    }
}
