/*
 * Binds the subcat_frag_home layout, which has the same view set as subcat_frag: a back icon, a
 * list, a toolbar and a title found by id, plus the LinearLayout root. inflate creates the tree
 * and hands its root to bind. bind returns a binding only when every lookup succeeds, and
 * otherwise throws an exception naming the missing id.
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

public final class SubcatFragHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeftNavBack;

  @NonNull
  public final RecyclerView rvCatList;

  /**
   * Refers to the root LinearLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout subCatMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SubcatFragHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeftNavBack,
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
  public static SubcatFragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcatFragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root, not parent; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.subcat_frag_home, parent, false);
    // A true flag with a null parent fails at addView, so a caller that attaches must supply
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcatFragHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id. Each found view must also
      // match its declared type, because the generic lookup result is cast on assignment.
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

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here.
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

      return new SubcatFragHomeBinding((LinearLayout) rootView, icLeftNavBack, rvCatList,
          subCatMain, toolbar, toolbarTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
