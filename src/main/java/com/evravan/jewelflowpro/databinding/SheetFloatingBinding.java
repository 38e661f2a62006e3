/*
 * Binds the sheet_floating layout, whose LinearLayout root holds a close button, a submit button,
 * a text input and a label, to typed fields. inflate creates the tree and delegates to bind, which
 * resolves the four ids in order and builds the binding only when every one is present. Otherwise
 * it throws, naming the first absent id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class SheetFloatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btClose;

    @NonNull
    public final Button btnSubmit;

    /**
     * Typed as the app's MaterialEditText, so the view carrying etsearch must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MaterialEditText etsearch;

    @NonNull
    public final TextView searchlabel;

    private SheetFloatingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
            @NonNull Button btnSubmit, @NonNull MaterialEditText etsearch, @NonNull TextView searchlabel) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btnSubmit = btnSubmit;
        this.etsearch = etsearch;
        this.searchlabel = searchlabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root's layout_ attributes are not applied, and the caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.sheet_floating, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or NullPointerException
            // follows.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetFloatingBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // The id is recorded before each search so that, after a break, the error names the
            // view that was not found.
            id = R.id.bt_close;
            ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etsearch;
            MaterialEditText etsearch = ViewBindings.findChildViewById(rootView, id);
            if (etsearch == null) {
                break missingId;
            }

            id = R.id.searchlabel;
            TextView searchlabel = ViewBindings.findChildViewById(rootView, id);
            if (searchlabel == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new SheetFloatingBinding((LinearLayout) rootView, btClose, btnSubmit, etsearch, searchlabel);
        }
        // Only reached by a break; the resource name of the recorded id becomes the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
