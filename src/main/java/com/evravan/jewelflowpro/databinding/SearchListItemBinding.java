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

/**
 * A view binding for an XML layout. You can easily reference views in your layouts without having
 * to use {@code findViewById}.
 *
 * <p>To use this generated class, get an instance from the static {@code inflate} methods:
 *
 * <pre>
 * LayoutInflater inflater = ...
 * SearchListItemBinding binding = SearchListItemBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * SearchListItemBinding binding = SearchListItemBinding.bind(anyView);
 * </pre>
 */
public final class SearchListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This refers to the root view itself, not a separate child.
     */
    @NonNull
    public final LinearLayout llRow;

    @NonNull
    public final TextView tvText;

    private SearchListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRow,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.llRow = llRow;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast first, so a view that is not a LinearLayout fails with ClassCastException
     * before the child lookup is tried.
     */
    @NonNull
    public static SearchListItemBinding bind(@NonNull View rootView) {
        LinearLayout llRow = (LinearLayout) rootView;
        // There is only one required child, so the labeled block used by the other bindings is not
        // needed here.
        int id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // llRow and the root argument are the same object.
        return new SearchListItemBinding((LinearLayout) rootView, llRow, tvText);
    }
}
