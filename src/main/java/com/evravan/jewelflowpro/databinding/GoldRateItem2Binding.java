/*
 * Binds the gold_rate_item2 card layout: a CardView root containing an image and two text views.
 * Inflating delegates to bind, which exposes the root twice, as cvMain and through getRoot. bind
 * then finds the image and the amount and detail texts by id, in that order, and builds the
 * instance. If any lookup fails, bind reports the first id it could not find.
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

public final class GoldRateItem2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvMain;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDetail;

    private GoldRateItem2Binding(@NonNull CardView rootView, @NonNull CardView cvMain,
                                 @NonNull ImageView ivImg, @NonNull TextView tvAmount,
                                 @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.ivImg = ivImg;
        this.tvAmount = tvAmount;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldRateItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldRateItem2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below. A true attachToParent with a null
        // parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.gold_rate_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldRateItem2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cvMain is the root itself, so it is taken by cast rather than looked up:
            // findChildViewById searches only below the root. Because this cast comes first, a
            // root of the wrong type fails with ClassCastException before any missing-id check
            // runs.
            CardView cvMain = (CardView) rootView;

            // id is set before each search, so after a break it names the view that was not found.
            // For example, if tv_amount is missing, the loop exits there and tv_detail is never
            // checked.
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            return new GoldRateItem2Binding((CardView) rootView, cvMain, ivImg, tvAmount, tvDetail);
        }
        // The message is built from the resource name of the failing id; an id not in the
        // resources would make getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
