/*
 * Inflates or wraps the searchable_list_dialog_custom layout and holds typed references to its
 * search input, list, title and message views. Both inflate paths end in bind, which finds five
 * child views by id and throws on the first that is absent. Only a full set of views reaches the
 * private constructor, so every field of a returned binding is non-null and fixed.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

/**
 * A view binding for an XML layout. You can easily reference views in your layouts without having
 * to use {@code findViewById}.
 *
 * <p>To use this generated class, get an instance from the static {@code inflate} methods:
 *
 * <pre>
 * LayoutInflater inflater = ...
 * SearchableListDialogCustomBinding binding = SearchableListDialogCustomBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * SearchableListDialogCustomBinding binding = SearchableListDialogCustomBinding.bind(anyView);
 * </pre>
 */
public final class SearchableListDialogCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The capitalised name matches the layout id SearchView; it holds the project's
     * MaterialEditText, filled through the same lookup as the other views.
     */
    @NonNull
    public final MaterialEditText SearchView;

    @NonNull
    public final LinearLayout llSearchHolder;

    @NonNull
    public final RecyclerView rvItemList;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvMsg;

    /**
     * Private, so bind is the only way to get an instance, and only after all five views have been
     * found.
     */
    private SearchableListDialogCustomBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialEditText SearchView, @NonNull LinearLayout llSearchHolder,
            @NonNull RecyclerView rvItemList, @NonNull TextView title, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.SearchView = SearchView;
        this.llSearchHolder = llSearchHolder;
        this.rvItemList = rvItemList;
        this.title = title;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchableListDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchableListDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done afterwards by addView, so
        // the inflater returns the dialog root that bind needs.
        View root = inflater.inflate(R.layout.searchable_list_dialog_custom, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchableListDialogCustomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from SearchView to tv_msg; the first null leaves the block with id still set
        // to that view, so only the first missing id is reported.
        missingId: {
            id = R.id.SearchView;
            // findChildViewById looks only below rootView, so the root itself can never be
            // returned for any of these ids.
            MaterialEditText SearchView = ViewBindings.findChildViewById(rootView, id);
            if (SearchView == null) {
                break missingId;
            }

            id = R.id.ll_search_holder;
            LinearLayout llSearchHolder = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHolder == null) {
                break missingId;
            }

            id = R.id.rvItemList;
            RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvItemList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException even though all five children were found.
            return new SearchableListDialogCustomBinding((LinearLayout) rootView, SearchView,
                    llSearchHolder, rvItemList, title, tvMsg);
        }
        // Reports the missing id by its full name, such as package:id/tv_msg, inside the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
