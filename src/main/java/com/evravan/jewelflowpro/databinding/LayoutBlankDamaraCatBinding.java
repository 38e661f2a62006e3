/*
 * Wraps the layout_blank_damara_cat layout: a FrameLayout root holding one empty-message TextView.
 * inflate builds the tree and passes it to bind, which requires that text view and throws if it is
 * absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class LayoutBlankDamaraCatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyMsg;

    @NonNull
    public final FrameLayout mainListFrameDamaraBlank;

    private LayoutBlankDamaraCatBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMsg,
            @NonNull FrameLayout mainListFrameDamaraBlank) {
        this.rootView = rootView;
        this.emptyMsg = emptyMsg;
        this.mainListFrameDamaraBlank = mainListFrameDamaraBlank;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBlankDamaraCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters only; it must be non-null when attachToParent is true,
     * since addView is called on it.
     */
    @NonNull
    public static LayoutBlankDamaraCatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_blank_damara_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBlankDamaraCatBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block: the id is used directly both for the
        // search and for the error text.
        TextView emptyMsg = ViewBindings.findChildViewById(rootView, R.id.empty_msg);
        if (emptyMsg == null) {
            String missingId = rootView.getResources().getResourceName(R.id.empty_msg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout throws ClassCastException here, after the text view
        // check has passed.
        FrameLayout mainListFrameDamaraBlank = (FrameLayout) rootView;
        return new LayoutBlankDamaraCatBinding(mainListFrameDamaraBlank, emptyMsg, mainListFrameDamaraBlank);
    }
}
