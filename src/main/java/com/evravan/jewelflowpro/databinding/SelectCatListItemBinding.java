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

/**
 * A view binding for an XML layout. You can easily reference views in your layouts without having
 * to use {@code findViewById}.
 *
 * <p>To use this generated class, get an instance from the static {@code inflate} methods:
 *
 * <pre>
 * LayoutInflater inflater = ...
 * SelectCatListItemBinding binding = SelectCatListItemBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * SelectCatListItemBinding binding = SelectCatListItemBinding.bind(anyView);
 * </pre>
 */
public final class SelectCatListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is typed as plain View, so any view class placed under this ID in the layout is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivRightIcon;

    /**
     * This refers to the root itself rather than a separate child.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvName;

    private SelectCatListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView ivRightIcon, @NonNull LinearLayout llItem,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivRightIcon = ivRightIcon;
        this.llItem = llItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because addView is called on it
     * directly.
     */
    @NonNull
    public static SelectCatListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. Attachment happens below only when asked.
        View root = inflater.inflate(R.layout.select_cat_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and reports the first missing one. The root must be a
     * LinearLayout.
     */
    @NonNull
    public static SelectCatListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivRightIcon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            // The root carries this ID, so it is cast instead of looked up. A root of another type
            // throws ClassCastException.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new SelectCatListItemBinding((LinearLayout) rootView, divider, ivRightIcon,
                    llItem, tvName);
        }
        // id always holds the ID of the failed lookup, because it is assigned just before each
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
