/*
 * Holds typed references to the matrix_view_style_item layout, a LinearLayout root containing an
 * image, an inner LinearLayout and a text view. inflate creates the views and passes the root to
 * bind. bind finds each required child by id and then builds the binding through the private
 * constructor. A missing child stops binding with an exception that names its id.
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

public final class MatrixViewStyleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llHolder;

    @NonNull
    public final TextView tvName;

    private MatrixViewStyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
            @NonNull LinearLayout llHolder, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.llHolder = llHolder;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatrixViewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatrixViewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by the branch below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.matrix_view_style_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, since it is cast when the binding is built.
     */
    @NonNull
    public static MatrixViewStyleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Checks run in the order iv_type, ll_holder, tv_name. The first one that is absent ends
        // the block, and the later ones are never looked up.
        missingId: {
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_holder;
            LinearLayout llHolder = ViewBindings.findChildViewById(rootView, id);
            if (llHolder == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all three children were found under the root.
            return new MatrixViewStyleItemBinding((LinearLayout) rootView, ivType, llHolder,
                    tvName);
        }
        // Turns the id that failed into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
