/*
 * Maps the more_product_layout layout, whose LinearLayout root holds two image views and two text
 * views, onto typed fields. inflate produces the view tree, and bind resolves each required child
 * by id before calling the private constructor. If a child is not found, bind throws with the name
 * of the first missing id. The root appears twice: as the private rootView behind getRoot and as
 * the public llProductReq.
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

public final class MoreProductLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProductReqCall;

    @NonNull
    public final ImageView ivProductReqWa;

    /**
     * The same object as the root. bind fills it by cast, not by an id lookup.
     */
    @NonNull
    public final LinearLayout llProductReq;

    @NonNull
    public final TextView tvProductReqTxt1;

    @NonNull
    public final TextView tvProductReqTxt2;

    private MoreProductLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivProductReqCall, @NonNull ImageView ivProductReqWa,
            @NonNull LinearLayout llProductReq, @NonNull TextView tvProductReqTxt1,
            @NonNull TextView tvProductReqTxt2) {
        this.rootView = rootView;
        this.ivProductReqCall = ivProductReqCall;
        this.ivProductReqWa = ivProductReqWa;
        this.llProductReq = llProductReq;
        this.tvProductReqTxt1 = tvProductReqTxt1;
        this.tvProductReqTxt2 = tvProductReqTxt2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_product_layout, parent, false);
        // attachToParent true requires a non-null parent. The root is appended as that parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout inflated from more_product_layout. A different root type
     * fails with ClassCastException at the cast below, not with the missing-view exception.
     */
    @NonNull
    public static MoreProductLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        missingId: {
            id = R.id.iv_product_req_call;
            ImageView ivProductReqCall = ViewBindings.findChildViewById(rootView, id);
            if (ivProductReqCall == null) {
                break missingId;
            }

            id = R.id.iv_product_req_wa;
            ImageView ivProductReqWa = ViewBindings.findChildViewById(rootView, id);
            if (ivProductReqWa == null) {
                break missingId;
            }

            // The root itself is used here because findChildViewById searches only below it. This
            // step never breaks out of the block.
            LinearLayout llProductReq = (LinearLayout) rootView;

            id = R.id.tv_product_req_txt1;
            TextView tvProductReqTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductReqTxt1 == null) {
                break missingId;
            }

            id = R.id.tv_product_req_txt2;
            TextView tvProductReqTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProductReqTxt2 == null) {
                break missingId;
            }

            // Only reached after all four id lookups succeed.
            return new MoreProductLayoutBinding((LinearLayout) rootView, ivProductReqCall,
                    ivProductReqWa, llProductReq, tvProductReqTxt1, tvProductReqTxt2);
        }
        // id still holds the lookup that failed. For example, it is R.id.tv_product_req_txt1 if
        // only that text view is absent, and getResourceName gives its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
