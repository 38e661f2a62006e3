/*
 * Binds the sub_catlist_item layout, a LinearLayout root with a list-item text, an indicator image
 * and an item-count text, to typed fields. The inflate overloads create the tree and pass it to
 * bind. bind requires all three ids and builds the binding only when each is found, throwing with
 * the first missing id otherwise.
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

public final class SubCatlistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView expandedListItem;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView tvItemCount;

    private SubCatlistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expandedListItem,
            @NonNull ImageView indicator, @NonNull TextView tvItemCount) {
        this.rootView = rootView;
        this.expandedListItem = expandedListItem;
        this.indicator = indicator;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubCatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied, and the caller must attach
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubCatlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.sub_catlist_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubCatlistItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null; the id set just before the
            // break is the one named in the error.
            id = R.id.expandedListItem;
            TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
            if (expandedListItem == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tvItemCount;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SubCatlistItemBinding((LinearLayout) rootView, expandedListItem, indicator, tvItemCount);
        }
        // Only reached through a break; the recorded id becomes a readable resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
