/*
 * Binds the bulk_order_item layout, a CardView holding an ImageView and five TextViews, to typed
 * fields. inflate creates the card and hands it to bind, and bind can also take a card inflated
 * elsewhere. bind first takes the root itself as cvMain, then finds six children by id in order
 * and throws naming the first one that is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class BulkOrderItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvMain;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvCatName;

    @NonNull
    public final TextView tvPcs;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSelectedRange;

    @NonNull
    public final TextView tvTotalWt;

    private BulkOrderItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
            @NonNull ImageView ivDelete, @NonNull TextView tvCatName, @NonNull TextView tvPcs,
            @NonNull TextView tvRemark, @NonNull TextView tvSelectedRange,
            @NonNull TextView tvTotalWt) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.ivDelete = ivDelete;
        this.tvCatName = tvCatName;
        this.tvPcs = tvPcs;
        this.tvRemark = tvRemark;
        this.tvSelectedRange = tvSelectedRange;
        this.tvTotalWt = tvTotalWt;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BulkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller decides where the card goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BulkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent supplies layout params alone; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.bulk_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BulkOrderItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a CardView throws ClassCastException
            // before any child lookup, unlike the bindings above that cast at the end.
            CardView cvMain = (CardView) rootView;

            id = R.id.ivDelete;
            // An ImageView subclass also matches; any other view type under this id throws
            // ClassCastException here.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvCatName;
            TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
            if (tvCatName == null) {
                break missingId;
            }

            // Order matters only for the report: with tvPcs and tvRemark both absent, the message
            // names tvPcs.
            id = R.id.tvPcs;
            TextView tvPcs = ViewBindings.findChildViewById(rootView, id);
            if (tvPcs == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvSelectedRange;
            TextView tvSelectedRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedRange == null) {
                break missingId;
            }

            id = R.id.tvTotalWt;
            TextView tvTotalWt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalWt == null) {
                break missingId;
            }

            return new BulkOrderItemBinding((CardView) rootView, cvMain, ivDelete, tvCatName, tvPcs,
                    tvRemark, tvSelectedRange, tvTotalWt);
        }
        // Every break follows an assignment to id, so the name given always matches the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
