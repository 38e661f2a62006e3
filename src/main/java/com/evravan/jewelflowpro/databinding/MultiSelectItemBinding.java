/*
 * Wraps the multi_select_item layout, a LinearLayout row with a check box and a name text view, in
 * typed fields. bind confirms that both children exist under the root and then builds the binding.
 * inflate is the usual entry point: it creates the views first and then calls bind. The root is
 * reachable both as getRoot() and as mainContainer, which are the same object.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class MultiSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox dialogItemCheckbox;

    @NonNull
    public final TextView dialogItemName;

    /**
     * Filled by casting the root in bind, so it has no id check of its own.
     */
    @NonNull
    public final LinearLayout mainContainer;

    private MultiSelectItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox dialogItemCheckbox, @NonNull TextView dialogItemName,
            @NonNull LinearLayout mainContainer) {
        this.rootView = rootView;
        this.dialogItemCheckbox = dialogItemCheckbox;
        this.dialogItemName = dialogItemName;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. The root is added below when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.multi_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because it is cast twice: once for mainContainer and once
     * for the constructor.
     */
    @NonNull
    public static MultiSelectItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Only the check box and the name are looked up. Whichever is missing first ends the
        // block, with its id kept in id.
        missingId: {
            id = R.id.dialog_item_checkbox;
            AppCompatCheckBox dialogItemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (dialogItemCheckbox == null) {
                break missingId;
            }

            id = R.id.dialog_item_name;
            TextView dialogItemName = ViewBindings.findChildViewById(rootView, id);
            if (dialogItemName == null) {
                break missingId;
            }

            // No lookup is needed here: findChildViewById searches only below rootView, so the
            // root is taken directly.
            LinearLayout mainContainer = (LinearLayout) rootView;

            return new MultiSelectItemBinding((LinearLayout) rootView, dialogItemCheckbox,
                    dialogItemName, mainContainer);
        }
        // Resolves the id that failed into its resource name, so the exception message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
