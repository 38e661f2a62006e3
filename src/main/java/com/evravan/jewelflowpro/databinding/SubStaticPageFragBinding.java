/*
 * Binds the sub_static_page_frag layout, a LinearLayout root holding a toolbar, its title, a back
 * icon and a RecyclerView of static pages, to typed fields. inflate creates the tree and passes it
 * to bind, which checks each child id in order and takes subCatMain from the root itself. A
 * binding is returned only when every lookup succeeds; otherwise bind throws with the first
 * missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SubStaticPageFragBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icLeftNavBack;

    @NonNull
    public final RecyclerView rvStaticPages;

    /**
     * Same object as rootView, assigned from the root in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout subCatMain;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private SubStaticPageFragBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
            @NonNull RecyclerView rvStaticPages, @NonNull LinearLayout subCatMain, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.icLeftNavBack = icLeftNavBack;
        this.rvStaticPages = rvStaticPages;
        this.subCatMain = subCatMain;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubStaticPageFragBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not resolved and the caller must attach
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubStaticPageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind must receive.
        View root = inflater.inflate(R.layout.sub_static_page_frag, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubStaticPageFragBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // The id is set before each search, so a break leaves the absent view's id for the
            // error below.
            id = R.id.ic_LeftNavBack;
            ImageView icLeftNavBack = ViewBindings.findChildViewById(rootView, id);
            if (icLeftNavBack == null) {
                break missingId;
            }

            id = R.id.rv_static_pages;
            RecyclerView rvStaticPages = ViewBindings.findChildViewById(rootView, id);
            if (rvStaticPages == null) {
                break missingId;
            }

            // No lookup and no null check since the root is this view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout subCatMain = (LinearLayout) rootView;

            // Checked after subCatMain, so a missing toolbar is reported only once the back icon
            // and the RecyclerView have been found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new SubStaticPageFragBinding((LinearLayout) rootView, icLeftNavBack, rvStaticPages, subCatMain,
                    toolbar, toolbarTitle);
        }
        // Reached only through a break; the recorded id is turned into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
