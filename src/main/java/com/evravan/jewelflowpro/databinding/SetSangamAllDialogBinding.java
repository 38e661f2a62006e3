/*
 * Wraps the set_sangam_all_dialog layout so callers reach its child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be used on its own for a tree that already exists. bind resolves every
 * required id in a fixed order and calls the private constructor only when all of them are found,
 * so each public field is non-null for the life of a binding. getRoot returns the outer
 * LinearLayout, which is the view a dialog or container should show.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Holds references to views in one inflated tree; the constructor only assigns them, so the fields
 * point at the same views the layout contains.
 */
public final class SetSangamAllDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSetQuantity;

    @NonNull
    public final ImageView imgDec;

    @NonNull
    public final ImageView imgInc;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final LinearLayout llhrader;

    @NonNull
    public final EditText popupQuantity;

    @NonNull
    public final RelativeLayout quantityRow;

    @NonNull
    public final TextView selectedQuantityLabel;

    @NonNull
    public final TextView title;

    /**
     * Private so instances come only from bind, which has already checked every argument against
     * null.
     */
    private SetSangamAllDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetQuantity,
            @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull ImageView ivClose,
            @NonNull LinearLayout llQuantity, @NonNull LinearLayout llhrader, @NonNull EditText popupQuantity,
            @NonNull RelativeLayout quantityRow, @NonNull TextView selectedQuantityLabel, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnSetQuantity = btnSetQuantity;
        this.imgDec = imgDec;
        this.imgInc = imgInc;
        this.ivClose = ivClose;
        this.llQuantity = llQuantity;
        this.llhrader = llhrader;
        this.popupQuantity = popupQuantity;
        this.quantityRow = quantityRow;
        this.selectedQuantityLabel = selectedQuantityLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetSangamAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not resolved against any
        // container and the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetSangamAllDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, because inflate would otherwise return the
        // parent instead of the layout root that bind must receive; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.set_sangam_all_dialog, parent, false);
        if (attachToParent) {
            // A caller that passes attachToParent true must also pass a non-null parent, or this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetSangamAllDialogBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Each step stores its id before searching, so after a break the variable still names
            // the absent view. For example, if img_dec and ivClose are both missing, the block
            // stops at img_dec and only that name is reported.
            id = R.id.btn_setQuantity;
            Button btnSetQuantity = ViewBindings.findChildViewById(rootView, id);
            if (btnSetQuantity == null) {
                break missingId;
            }

            id = R.id.img_dec;
            ImageView imgDec = ViewBindings.findChildViewById(rootView, id);
            if (imgDec == null) {
                break missingId;
            }

            id = R.id.img_inc;
            ImageView imgInc = ViewBindings.findChildViewById(rootView, id);
            if (imgInc == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llQuantity;
            LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
            if (llQuantity == null) {
                break missingId;
            }

            id = R.id.llhrader;
            LinearLayout llhrader = ViewBindings.findChildViewById(rootView, id);
            if (llhrader == null) {
                break missingId;
            }

            id = R.id.popup_quantity;
            EditText popupQuantity = ViewBindings.findChildViewById(rootView, id);
            if (popupQuantity == null) {
                break missingId;
            }

            id = R.id.quantity_row;
            RelativeLayout quantityRow = ViewBindings.findChildViewById(rootView, id);
            if (quantityRow == null) {
                break missingId;
            }

            id = R.id.selectedQuantity_label;
            TextView selectedQuantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectedQuantityLabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException rather than with the missing-view message.
            return new SetSangamAllDialogBinding((LinearLayout) rootView, btnSetQuantity, imgDec, imgInc, ivClose,
                    llQuantity, llhrader, popupQuantity, quantityRow, selectedQuantityLabel, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
