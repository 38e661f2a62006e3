/*
 * Binds the fragment_sub_cat_expandable layout: a LinearLayout root with an androidx Toolbar, its
 * title text, a back image and an ExpandableListView. Both inflate overloads create the tree and
 * pass it to bind, which looks up each id in order and throws an error naming the first missing
 * one. When every lookup succeeds, bind builds the binding; subCatMain is the root itself rather
 * than a separate child.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FragmentSubCatExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView icLeftNavBack;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for an id.
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSubCatExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView icLeftNavBack,
      @NonNull LinearLayout subCatMain, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.icLeftNavBack = icLeftNavBack;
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
  public static FragmentSubCatExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCatExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout root rather than the
    // parent; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_cat_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCatExpandableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = ViewBindings.findChildViewById(rootView, id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      // The root cast to LinearLayout; another root type throws ClassCastException here, and id
      // keeps ic_LeftNavBack since nothing can be missing at this step.
      LinearLayout subCatMain = (LinearLayout) rootView;

      id = R.id.toolbar;
      // The field type is androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // declared under this id would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentSubCatExpandableBinding((LinearLayout) rootView, expandableListView,
          icLeftNavBack, subCatMain, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
