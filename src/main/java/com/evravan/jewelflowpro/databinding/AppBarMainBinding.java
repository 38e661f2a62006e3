/*
 * Binds the views of the app_bar_main layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a view that was
 * inflated elsewhere. bind checks seven child ids in a fixed order and either builds the instance
 * or throws for the first id it cannot find. The root itself must be an AppBarLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evravan.jewelflowpro.R;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Button ListBtn;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RelativeLayout collapsingToolbar;

    @NonNull
    public final TextView matrixCnt;

    @NonNull
    public final RelativeLayout rvToolbarBg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarImg;

    @NonNull
    public final TextView toolbarTitle;

    private AppBarMainBinding(@NonNull AppBarLayout rootView, @NonNull Button ListBtn,
            @NonNull AppBarLayout appbar, @NonNull RelativeLayout collapsingToolbar,
            @NonNull TextView matrixCnt, @NonNull RelativeLayout rvToolbarBg,
            @NonNull Toolbar toolbar, @NonNull ImageView toolbarImg, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.ListBtn = ListBtn;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.matrixCnt = matrixCnt;
        this.rvToolbarBg = rvToolbarBg;
        this.toolbar = toolbar;
        this.toolbarImg = toolbarImg;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root are not turned into layout
        // params and nothing is attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent only
        // supplies layout params here, and the view is added by hand next. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            // Ids are checked in this order, and the first one not found ends the block with id
            // still set to it; e.g. if collapsing_toolbar and toolbar are both absent, only
            // collapsing_toolbar is reported.
            id = R.id.List_btn;
            // findChildViewById returns a generic type, so a view under this id that is not a
            // Button throws ClassCastException at this assignment instead of taking the
            // missing-view path.
            Button ListBtn = ViewBindings.findChildViewById(rootView, id);
            if (ListBtn == null) {
                break missingId;
            }

            // The root doubles as appbar with no id check; a root that is not an AppBarLayout
            // throws ClassCastException here, before the later ids are checked.
            AppBarLayout appbar = (AppBarLayout) rootView;

            id = R.id.collapsing_toolbar;
            RelativeLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.matrix_cnt;
            TextView matrixCnt = ViewBindings.findChildViewById(rootView, id);
            if (matrixCnt == null) {
                break missingId;
            }

            id = R.id.rvToolbarBg;
            RelativeLayout rvToolbarBg = ViewBindings.findChildViewById(rootView, id);
            if (rvToolbarBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarImg;
            ImageView toolbarImg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarImg == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new AppBarMainBinding((AppBarLayout) rootView, ListBtn, appbar, collapsingToolbar,
                    matrixCnt, rvToolbarBg, toolbar, toolbarImg, toolbarTitle);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // message names the view; e.g. a missing toolbar_title gives a message ending in
        // id/toolbar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
