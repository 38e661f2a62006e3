/*
 * Wraps the kam_order_status_item layout: a LinearLayout root with a mark image and two text views
 * for a status name and date. inflate builds the tree and hands it to bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first missing one. The
 * resulting object keeps these references, along with the root, for the caller.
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

public final class KamOrderStatusItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMark;

    /**
     * Same object as rootView; it comes from a cast of the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvStatusDate;

    @NonNull
    public final TextView tvStatusName;

    private KamOrderStatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMark,
            @NonNull LinearLayout llItem, @NonNull TextView tvStatusDate, @NonNull TextView tvStatusName) {
        this.rootView = rootView;
        this.ivMark = ivMark;
        this.llItem = llItem;
        this.tvStatusDate = tvStatusDate;
        this.tvStatusName = tvStatusName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KamOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters while inflating; when attachToParent is true,
     * addView is called on it, so it must be non-null then.
     */
    @NonNull
    public static KamOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.kam_order_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KamOrderStatusItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a layout lacking ivMark reports that id even if the date and name
            // views are also absent.
            id = R.id.ivMark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            // Sits between lookups, so a root that is not a LinearLayout throws ClassCastException
            // only after ivMark is found. If ivMark is missing, the NullPointerException comes
            // first.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tvStatusDate;
            TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDate == null) {
                break missingId;
            }

            id = R.id.tvStatusName;
            TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusName == null) {
                break missingId;
            }

            return new KamOrderStatusItemBinding((LinearLayout) rootView, ivMark, llItem, tvStatusDate,
                    tvStatusName);
        }
        // id holds the last value assigned before the break, which is the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
