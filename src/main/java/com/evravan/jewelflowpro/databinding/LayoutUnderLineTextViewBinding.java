/*
 * Wraps the layout_under_line_text_view layout: a LinearLayout root holding one TextView found by
 * R.id.tv_contact. inflate builds the tree and passes it to bind, which requires that text view.
 */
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

public final class LayoutUnderLineTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContact;

    private LayoutUnderLineTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact) {
        this.rootView = rootView;
        this.tvContact = tvContact;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUnderLineTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives layout parameters only; if attachToParent is true it must be non-null, as
     * addView is called on it.
     */
    @NonNull
    public static LayoutUnderLineTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_under_line_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUnderLineTextViewBinding bind(@NonNull View rootView) {
        // Looks only below the root; if no view has this id, the error names it through
        // getResourceName.
        TextView tvContact = ViewBindings.findChildViewById(rootView, R.id.tv_contact);
        if (tvContact == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_contact);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after the text
        // view is found.
        return new LayoutUnderLineTextViewBinding((LinearLayout) rootView, tvContact);
    }
}
