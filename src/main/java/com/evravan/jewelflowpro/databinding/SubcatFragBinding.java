/*
 * Gives typed access to the views of the subcat_frag layout. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds the back icon, list, toolbar and title by id, and
 * builds the binding only if all four are present. The root must be a LinearLayout, and it serves
 * as both getRoot and subCatMain.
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

public final class SubcatFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SubcatFragBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
      @NonNull RecyclerView rvCatList, @NonNull LinearLayout subCatMain,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.rvCatList = rvCatList;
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
  public static SubcatFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root while still taking layout params
    // from parent; attaching here would return parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.subcat_frag, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcatFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = ViewBindings.findChildViewById(rootView, id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.rv_cat_list;
      RecyclerView rvCatList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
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

      return new SubcatFragBinding((LinearLayout) rootView, icLeftNavBack, rvCatList, subCatMain,
          toolbar, toolbarTitle);
    }
    // id holds the first failed lookup: with both toolbar and toolbar_title absent, the message
    // names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
