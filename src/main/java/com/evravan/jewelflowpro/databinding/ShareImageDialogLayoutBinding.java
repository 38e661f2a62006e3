/*
 * Binds the share_image_dialog_layout tree to nine typed fields held by a LinearLayout root. The
 * inflate overloads create the tree and hand its root to bind, which checks each id in turn and
 * only then calls the private constructor, so no field is null once an instance exists. If an id
 * is absent, bind throws instead of returning, naming the first view it could not find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ShareImageDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field name matches the layout id R.id.List that bind looks up.
     */
    @NonNull
    public final RecyclerView List;

    @NonNull
    public final Button btnSend;

    /**
     * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPageSize;

    @NonNull
    public final TextView tvTotalImage;

    /**
     * Private so only bind, after its null checks, can create an instance.
     */
    private ShareImageDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView List,
            @NonNull Button btnSend, @NonNull View divider, @NonNull ImageView ivClose, @NonNull LinearLayout llBtn,
            @NonNull LinearLayout llHeader, @NonNull TextView title, @NonNull TextView tvPageSize,
            @NonNull TextView tvTotalImage) {
        this.rootView = rootView;
        this.List = List;
        this.btnSend = btnSend;
        this.divider = divider;
        this.ivClose = ivClose;
        this.llBtn = llBtn;
        this.llHeader = llHeader;
        this.title = title;
        this.tvPageSize = tvPageSize;
        this.tvTotalImage = tvTotalImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes stay unresolved until the caller
        // places the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, since inflate would then return the parent
        // rather than the layout root bind expects.
        View root = inflater.inflate(R.layout.share_image_dialog_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareImageDialogLayoutBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null. If both List and
            // tv_page_size are missing, id still holds R.id.List at the break and only that name
            // appears in the error.
            id = R.id.List;
            RecyclerView List = ViewBindings.findChildViewById(rootView, id);
            if (List == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_page_size;
            TextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPageSize == null) {
                break missingId;
            }

            id = R.id.tv_total_image;
            TextView tvTotalImage = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, before any instance is
            // made.
            return new ShareImageDialogLayoutBinding((LinearLayout) rootView, List, btnSend, divider, ivClose, llBtn,
                    llHeader, title, tvPageSize, tvTotalImage);
        }
        // getResourceName converts the id kept from the failed step into a readable resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
