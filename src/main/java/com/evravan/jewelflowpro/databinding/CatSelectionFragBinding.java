/*
 * Gives typed access to the three children of the cat_selection_frag layout: a back ImageView, a
 * RecyclerView and a title TextView. bind resolves them in that order and, if all exist, wraps
 * them together with the LinearLayout root. The first absent child aborts construction with a
 * NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CatSelectionFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvCatList;

  @NonNull
  public final TextView toolbarTitle;

  private CatSelectionFragBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLeftNavBack, @NonNull RecyclerView rvCatList,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.icLeftNavBack = icLeftNavBack;
    this.rvCatList = rvCatList;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatSelectionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatSelectionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent only supplies LayoutParams for the root here; the view
    // joins the parent only through the addView call below.
    View root = inflater.inflate(R.layout.cat_selection_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatSelectionFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_LeftNavBack;
      ImageView icLeftNavBack = ViewBindings.findChildViewById(rootView, id);
      if (icLeftNavBack == null) {
        break missingId;
      }

      id = R.id.rv_cat_list;
      // ViewBindings.findChildViewById looks only among rootView's descendants, not at rootView
      // itself, so a root carrying this ID would not satisfy the lookup.
      RecyclerView rvCatList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a LinearLayout, matching the type getRoot
      // returns; any other root type throws a ClassCastException here.
      return new CatSelectionFragBinding((LinearLayout) rootView, icLeftNavBack, rvCatList,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
