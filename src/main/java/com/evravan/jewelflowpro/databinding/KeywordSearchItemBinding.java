/*
 * Wraps the keyword_search_item layout: a MaterialRippleLayout root containing an image and a
 * label TextView. inflate builds the tree and passes it to bind. bind locates the image and label
 * by id and stores them with the root. If either is absent, bind throws a NullPointerException
 * naming it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.evravan.jewelflowpro.R;

public final class KeywordSearchItemBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    /**
     * ImageView looked up by R.id.iv; it must sit below the root for findChildViewById to reach
     * it.
     */
    @NonNull
    public final ImageView iv;

    /**
     * Same object as rootView, taken by casting the root.
     */
    @NonNull
    public final MaterialRippleLayout mainLayout;

    @NonNull
    public final TextView tvLabel;

    private KeywordSearchItemBinding(@NonNull MaterialRippleLayout rootView, @NonNull ImageView iv,
            @NonNull MaterialRippleLayout mainLayout, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.iv = iv;
        this.mainLayout = mainLayout;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeywordSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout parameters. addView runs on it when attachToParent
     * is true, so a null parent with true fails there.
     */
    @NonNull
    public static KeywordSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyword_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeywordSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Done after iv is found, so a root of the wrong type raises ClassCastException only
            // when iv exists. Otherwise the missing-view error wins.
            MaterialRippleLayout mainLayout = (MaterialRippleLayout) rootView;

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new KeywordSearchItemBinding((MaterialRippleLayout) rootView, iv, mainLayout, tvLabel);
        }
        // id is either R.id.iv or R.id.tvLabel, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
