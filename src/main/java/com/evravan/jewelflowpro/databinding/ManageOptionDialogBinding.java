/*
 * Gives typed access to the manage_option_dialog layout: a LinearLayout root with four Buttons, a
 * close ImageView, a RelativeLayout header and a title TextView. bind finds these views once, in a
 * fixed order, and hands them to the private constructor, so the public final fields never change
 * and are non-null on any built instance. Both inflate overloads go through bind, and bind can
 * also be called on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ManageOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCatAllocation;

  @NonNull
  public final Button btnDesign;

  @NonNull
  public final Button btnInventory;

  @NonNull
  public final Button btnRetailer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final TextView tvTitle;

  private ManageOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCatAllocation, @NonNull Button btnDesign, @NonNull Button btnInventory,
      @NonNull Button btnRetailer, @NonNull ImageView ivClose, @NonNull RelativeLayout llHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCatAllocation = btnCatAllocation;
    this.btnDesign = btnDesign;
    this.btnInventory = btnInventory;
    this.btnRetailer = btnRetailer;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added separately, so bind always gets the layout's own
    // LinearLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.manage_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the first three buttons are found but btn_retailer is missing, id holds R.id.btn_retailer
    // when the break runs, so ivClose, llHeader and tvTitle are never searched and the exception
    // reports btn_retailer.
    missingId: {
      id = R.id.btn_cat_allocation;
      Button btnCatAllocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCatAllocation == null) {
        break missingId;
      }

      id = R.id.btn_design;
      Button btnDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnDesign == null) {
        break missingId;
      }

      id = R.id.btn_inventory;
      Button btnInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnInventory == null) {
        break missingId;
      }

      id = R.id.btn_retailer;
      Button btnRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnRetailer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The view under R.id.llHeader must be a RelativeLayout; a view of another class there fails
      // this assignment with ClassCastException.
      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must stay in constructor order; the four Buttons share a type, so swapping
      // two of them would still type-check but bind each field to the wrong view.
      return new ManageOptionDialogBinding((LinearLayout) rootView, btnCatAllocation, btnDesign,
          btnInventory, btnRetailer, ivClose, llHeader, tvTitle);
    }
    // getResourceName turns the failing ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
