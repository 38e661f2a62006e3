/*
 * Binds the bulk_order_submit_dialog layout, a LinearLayout root with a Button, a
 * MaterialEditText, an ImageView, a RelativeLayout and three TextViews, to typed fields. Callers
 * inflate it through either inflate method, both of which end in bind, or bind an existing root.
 * bind resolves seven ids in order and throws a NullPointerException naming the first it cannot
 * find. The root is cast to LinearLayout only after all seven resolve.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class BulkOrderSubmitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final MaterialEditText etRemark;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout llHeader;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvParty;

    @NonNull
    public final TextView tvTitle;

    private BulkOrderSubmitDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSubmit, @NonNull MaterialEditText etRemark,
            @NonNull ImageView ivClose, @NonNull RelativeLayout llHeader,
            @NonNull TextView tvDate, @NonNull TextView tvParty, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etRemark = etRemark;
        this.ivClose = ivClose;
        this.llHeader = llHeader;
        this.tvDate = tvDate;
        this.tvParty = tvParty;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BulkOrderSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BulkOrderSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater; addView below does the attaching, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.bulk_order_submit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BulkOrderSubmitDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_remark;
            // Must resolve to a MaterialEditText; another view class under et_remark throws
            // ClassCastException at this assignment rather than taking the missing-view path.
            MaterialEditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llHeader;
            RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvParty;
            TextView tvParty = ViewBindings.findChildViewById(rootView, id);
            if (tvParty == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null; the root cast here throws
            // ClassCastException for a root that is not a LinearLayout.
            return new BulkOrderSubmitDialogBinding((LinearLayout) rootView, btnSubmit, etRemark,
                    ivClose, llHeader, tvDate, tvParty, tvTitle);
        }
        // For example, with only tvDate missing, id is R.id.tvDate and the exception text ends in
        // id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
