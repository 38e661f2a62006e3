/*
 * Holds direct references to the icon, message and two currency rows of the
 * kalasha_currency_picker_dialog layout, so callers can use them without repeated id lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind can also wrap a tree
 * inflated elsewhere; it finds each required child by id and throws if any is absent. Every field
 * is final and points into the same tree that getRoot returns.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class KalashaCurrencyPickerDialogBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the view it is given to RelativeLayout, so a root of
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivInr;

    @NonNull
    public final ImageView ivUsd;

    @NonNull
    public final LinearLayout llInr;

    @NonNull
    public final LinearLayout llUsd;

    @NonNull
    public final TextView tvMsg;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private KalashaCurrencyPickerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivInr, @NonNull ImageView ivUsd, @NonNull LinearLayout llInr,
            @NonNull LinearLayout llUsd, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivInr = ivInr;
        this.ivUsd = ivUsd;
        this.llInr = llInr;
        this.llUsd = llUsd;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout parameters from a container and is not attached; the
     * caller adds it, for example as dialog content.
     */
    @NonNull
    public static KalashaCurrencyPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked. parent must be non-null whenever attachToParent is true, because
     * addView is called on it.
     */
    @NonNull
    public static KalashaCurrencyPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kalasha_currency_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KalashaCurrencyPickerDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first absent
        // view in check order. For example, if iv_icon is found but ivInr is not, the block stops
        // there, the message names ivInr, and ivUsd onward are never checked.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivInr;
            ImageView ivInr = ViewBindings.findChildViewById(rootView, id);
            if (ivInr == null) {
                break missingId;
            }

            id = R.id.ivUsd;
            ImageView ivUsd = ViewBindings.findChildViewById(rootView, id);
            if (ivUsd == null) {
                break missingId;
            }

            id = R.id.llInr;
            LinearLayout llInr = ViewBindings.findChildViewById(rootView, id);
            if (llInr == null) {
                break missingId;
            }

            id = R.id.llUsd;
            LinearLayout llUsd = ViewBindings.findChildViewById(rootView, id);
            if (llUsd == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            return new KalashaCurrencyPickerDialogBinding((RelativeLayout) rootView, ivIcon, ivInr, ivUsd, llInr,
                    llUsd, tvMsg);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
