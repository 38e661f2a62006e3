/*
 * Binds the subcat_frag2 layout, a LinearLayout root holding a toolbar, its title, a back icon and
 * a ListView, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which checks each child id in turn and reuses the root as subCatMain. An instance is created
 * only when every lookup succeeds; otherwise bind throws naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SubcatFrag2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icLeftNavBack;

    @NonNull
    public final ListView leftDrawer1;

    /**
     * Same object as rootView; bind assigns it from the root, not from an id search.
     */
    @NonNull
    public final LinearLayout subCatMain;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private SubcatFrag2Binding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
            @NonNull ListView leftDrawer1, @NonNull LinearLayout subCatMain, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.icLeftNavBack = icLeftNavBack;
        this.leftDrawer1 = leftDrawer1;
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
    public static SubcatFrag2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied until the caller adds the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubcatFrag2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.subcat_frag2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubcatFrag2Binding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Ids are checked in this fixed order; if the back icon and left_drawer1 were both
            // missing, only the back icon's id is reported.
            id = R.id.ic_LeftNavBack;
            ImageView icLeftNavBack = ViewBindings.findChildViewById(rootView, id);
            if (icLeftNavBack == null) {
                break missingId;
            }

            id = R.id.left_drawer1;
            ListView leftDrawer1 = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer1 == null) {
                break missingId;
            }

            // Taken straight from the root without a null check; a root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout subCatMain = (LinearLayout) rootView;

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

            return new SubcatFrag2Binding((LinearLayout) rootView, icLeftNavBack, leftDrawer1, subCatMain, toolbar,
                    toolbarTitle);
        }
        // Only reached by a break, so id names the absent view, converted here to its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
