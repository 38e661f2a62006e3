/*
 * Inflates or wraps the searchcategories layout, whose root is a FrameLayout holding a back image,
 * a category ListView, a title and a RelativeLayout. bind finds four children by id and throws on
 * the first missing one. The root itself fills mainListFrame by a cast, so that field and getRoot
 * return the same view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
 * SearchcategoriesBinding binding = SearchcategoriesBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * SearchcategoriesBinding binding = SearchcategoriesBinding.bind(anyView);
 * </pre>
 */
public final class SearchcategoriesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ListView listCategories;

    /**
     * The same object as the value of getRoot, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout mainListFrame;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView title;

    private SearchcategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
            @NonNull ListView listCategories, @NonNull FrameLayout mainListFrame,
            @NonNull RelativeLayout relative, @NonNull TextView title) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.listCategories = listCategories;
        this.mainListFrame = mainListFrame;
        this.relative = relative;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchcategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; attaching happens through addView,
        // so the inflater returns the FrameLayout root that bind expects.
        View root = inflater.inflate(R.layout.searchcategories, parent, false);
        // With attachToParent true, a null parent causes a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchcategoriesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from img_back to title, and the first null exits the block, so id then names
        // the one view reported.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.list_categories;
            ListView listCategories = ViewBindings.findChildViewById(rootView, id);
            if (listCategories == null) {
                break missingId;
            }

            // A cast, not a lookup, because findChildViewById skips the root; a root that is not a
            // FrameLayout throws ClassCastException here, after img_back and list_categories were
            // found.
            FrameLayout mainListFrame = (FrameLayout) rootView;

            id = R.id.relative;
            RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the root is cast to FrameLayout
            // again for the private field.
            return new SearchcategoriesBinding((FrameLayout) rootView, imgBack, listCategories,
                    mainListFrame, relative, title);
        }
        // Turns the missing id into a full name such as package:id/title for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
