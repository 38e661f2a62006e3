/*
 * Inflates the activity_select_client_and_user layout and holds typed references to its
 * LinearLayout root and seven views inside it. inflate creates the tree and passes its root to
 * bind; bind checks each required id in turn and constructs the holder only once all of them
 * resolve, otherwise it throws naming the missing one.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySelectClientAndUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all seven lookups succeeded, so no field of a built instance is
   * null.
   */
  private ActivitySelectClientAndUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycleList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llBtn = llBtn;
    this.llSearch = llSearch;
    this.recycleList = recycleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: LayoutInflater drops the root element's layout_ attributes
    // because there is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps bind working on the layout's root instead
    // of on the parent, which the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_select_client_and_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectClientAndUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_submit, etSearch, ivSearchClose, ll_btn, llSearch,
    // recycle_list, toolbar; when several ids are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivitySelectClientAndUserBinding((LinearLayout) rootView, btnSubmit, etSearch,
          ivSearchClose, llBtn, llSearch, recycleList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
