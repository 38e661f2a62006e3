/*
 * Binds the static_page_item layout, one row with a divider, an arrow icon and a page-name text
 * inside a LinearLayout root. bind checks the child ids in turn, reuses the root itself as
 * llItemView, and then builds the binding. The inflate overloads create the tree first and pass it
 * to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class StaticPageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Same object as rootView; bind takes it from the root rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout llItemView;

    @NonNull
    public final TextView tvPageName;

    private StaticPageItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llItemView, @NonNull TextView tvPageName) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.llItemView = llItemView;
        this.tvPageName = tvPageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaticPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaticPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the row root itself, which bind needs.
        View root = inflater.inflate(R.layout.static_page_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaticPageItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Ids are checked in this order, and the first missing one decides the error message.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // No lookup and no null check, because this field stands for the root view; the cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llItemView = (LinearLayout) rootView;

            id = R.id.tv_page_name;
            TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPageName == null) {
                break missingId;
            }

            return new StaticPageItemBinding((LinearLayout) rootView, divider, ivArrow, llItemView, tvPageName);
        }
        // Reached only by a break, so id holds the view that was absent, converted here to its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
