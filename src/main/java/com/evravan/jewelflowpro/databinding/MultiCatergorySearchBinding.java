/*
 * Gives typed access to the views of the multi_catergory_search layout, rooted in a LinearLayout:
 * two buttons, a select-all check box, a RelativeLayout container and a bottom LinearLayout. Both
 * inflate overloads end in bind. bind looks up each required child under the root in a fixed order
 * and constructs the binding only when all of them are present. A missing child is reported by its
 * resource name through a NullPointerException, so a partly filled binding is never returned.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class MultiCatergorySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCategories;

    @NonNull
    public final Button btnClear;

    /**
     * Typed as AppCompatCheckBox, so the view under cbSelectAll must be that class or a subclass.
     * A view of another type there fails with ClassCastException in bind.
     */
    @NonNull
    public final AppCompatCheckBox cbSelectAll;

    /**
     * Found by the id container, which is a child of the root, not the root itself.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout llBottomBtns;

    private MultiCatergorySearchBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCategories, @NonNull Button btnClear,
            @NonNull AppCompatCheckBox cbSelectAll, @NonNull RelativeLayout container,
            @NonNull LinearLayout llBottomBtns) {
        this.rootView = rootView;
        this.btnCategories = btnCategories;
        this.btnClear = btnClear;
        this.cbSelectAll = cbSelectAll;
        this.container = container;
        this.llBottomBtns = llBottomBtns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiCatergorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the caller to place getRoot() in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiCatergorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters. When attachToParent is true, the
        // branch below adds the root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.multi_catergory_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of a multi_catergory_search tree. The root must be a LinearLayout, since it
     * is cast when the binding is built.
     */
    @NonNull
    public static MultiCatergorySearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Lookups run in the order btn_categories, btn_clear, cbSelectAll, container,
        // ll_bottom_btns. A break on any one of them carries its id to the message below. For
        // example, a tree lacking only ll_bottom_btns passes four checks and then reports that id.
        missingId: {
            id = R.id.btn_categories;
            Button btnCategories = ViewBindings.findChildViewById(rootView, id);
            if (btnCategories == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.cbSelectAll;
            AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_bottom_btns;
            LinearLayout llBottomBtns = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBtns == null) {
                break missingId;
            }

            // The argument order must match the constructor, which takes the two Button fields
            // side by side. Swapping them would compile but cross the references.
            return new MultiCatergorySearchBinding((LinearLayout) rootView, btnCategories, btnClear,
                    cbSelectAll, container, llBottomBtns);
        }
        // Converts the failing numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
