/*
 * Binds the views of the activity_invitation layout to typed final fields so callers reach them
 * without repeated lookups. Callers either call inflate, which hands the new root to bind, or call
 * bind on a root they already have. bind looks up each required child by id and builds the
 * instance only if all eight are found. Every field is set once in the private constructor, and
 * getRoot returns the LinearLayout root that the children sit under.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityInvitationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, while the
   * child views are public.
   */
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
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView rvInvite;

  /**
   * Private, so instances come only from bind, which passes in views that have each passed a null
   * check.
   */
  private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llNoData, @NonNull RelativeLayout llSearch,
      @NonNull ImageView oopsImg, @NonNull RecyclerView rvInvite) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.oopsImg = oopsImg;
    this.rvInvite = rvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, because inflating with attach set to true returns the parent
    // rather than the new root, and bind needs the layout's own root. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    // Attaching is done by hand here instead; with attachToParent true, parent must not be null or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the view that
    // failed. The checks run in the order below and stop at the first gap.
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

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.rv_invite;
      RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvInvite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInvitationBinding((LinearLayout) rootView, btnSubmit, etSearch,
          ivSearchClose, llBtn, llNoData, llSearch, oopsImg, rvInvite);
    }
    // Only reached through a break. Example: if etSearch is absent, getResourceName gives the
    // package name followed by :id/etSearch, and the exception message ends with that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
