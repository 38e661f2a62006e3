/*
 * Wraps the kam_order_detail_item layout: a LinearLayout root holding a label TextView and a value
 * TextView. inflate builds the tree and passes it to bind. bind resolves both text views by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class KamOrderDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root instead of searching, so it can never
     * be the missing view.
     */
    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    private KamOrderDetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
            @NonNull TextView tvLabel, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.llDetail = llDetail;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KamOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. addView is called on it when
     * attachToParent is true, so a null parent with true fails there.
     */
    @NonNull
    public static KamOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.kam_order_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KamOrderDetailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Needs the root to be a LinearLayout; any other type throws ClassCastException before
            // either text view is looked up.
            LinearLayout llDetail = (LinearLayout) rootView;

            // findChildViewById searches only below the root, so both text views must be
            // descendants of it.
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new KamOrderDetailItemBinding((LinearLayout) rootView, llDetail, tvLabel, tvValue);
        }
        // Reached only through a break; id then holds whichever of tvLabel or tvValue was not
        // found, and tvLabel is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
