/*
 * Binds the activity_cart_qrcode_scanner layout, whose root is a RelativeLayout, into typed fields
 * that include a DecoratedBarcodeView scanner, a search field and a RecyclerView list. inflate
 * builds the tree and passes it to bind, which resolves each view and then calls the private
 * constructor. Four views are looked up without a null check, so a binding can be returned with
 * those fields null, while every other field is guaranteed non-null. A missing required view ends
 * binding with a NullPointerException naming the id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

public final class ActivityCartQrcodeScannerBinding implements ViewBinding {
  /**
   * Same object as the public parent field, since bind fills both from rootView; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText etSearch;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final LinearLayout llCodeList;

  /**
   * May be null because bind stores whatever the lookup returns without checking; callers must
   * test it before use, and the same holds for navDesignBtn, navInventoryBtn and tvCodelist.
   */
  @Nullable
  public final LinearLayout llDesignInventoryTabsScan;

  @NonNull
  public final LinearLayout menu;

  @Nullable
  public final Button navDesignBtn;

  @Nullable
  public final Button navInventoryBtn;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final DecoratedBarcodeView qrScanner;

  @NonNull
  public final RecyclerView rvCodeList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Nullable
  public final TextView tvCodelist;

  /**
   * Only the four nullable parameters may receive null; bind has already checked every other view.
   */
  private ActivityCartQrcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText etSearch, @NonNull ImageButton imgBackBtn,
      @NonNull LinearLayout llCodeList, @Nullable LinearLayout llDesignInventoryTabsScan,
      @NonNull LinearLayout menu, @Nullable Button navDesignBtn, @Nullable Button navInventoryBtn,
      @NonNull RelativeLayout parent, @NonNull DecoratedBarcodeView qrScanner,
      @NonNull RecyclerView rvCodeList, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle, @Nullable TextView tvCodelist) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBackBtn = imgBackBtn;
    this.llCodeList = llCodeList;
    this.llDesignInventoryTabsScan = llDesignInventoryTabsScan;
    this.menu = menu;
    this.navDesignBtn = navDesignBtn;
    this.navInventoryBtn = navInventoryBtn;
    this.parent = parent;
    this.qrScanner = qrScanner;
    this.rvCodeList = rvCodeList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCodelist = tvCodelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cart_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartQrcodeScannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // optional views may stay null.
    int id;
    missingId: {
      id = R.id.et_search;
      MaterialEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageButton imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.ll_code_list;
      LinearLayout llCodeList = ViewBindings.findChildViewById(rootView, id);
      if (llCodeList == null) {
        break missingId;
      }

      // No null check follows, so a missing view neither stops binding nor changes the error; id
      // is simply overwritten by the next lookup.
      id = R.id.ll_design_inventory_tabs_scan;
      LinearLayout llDesignInventoryTabsScan = ViewBindings.findChildViewById(rootView, id);

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nav_design_btn;
      Button navDesignBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nav_inventory_btn;
      Button navInventoryBtn = ViewBindings.findChildViewById(rootView, id);

      // The root is cast directly rather than found by id; a root that is not a RelativeLayout
      // throws ClassCastException here, before qr_scanner and the later views are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.qr_scanner;
      DecoratedBarcodeView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.rv_code_list;
      RecyclerView rvCodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvCodeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This last lookup is optional, so once toolbar_title is found binding cannot fail; a null
      // tvCodelist goes straight to the constructor.
      id = R.id.tv_codelist;
      TextView tvCodelist = ViewBindings.findChildViewById(rootView, id);

      return new ActivityCartQrcodeScannerBinding((RelativeLayout) rootView, etSearch, imgBackBtn,
          llCodeList, llDesignInventoryTabsScan, menu, navDesignBtn, navInventoryBtn, parent,
          qrScanner, rvCodeList, toolbar, toolbarTitle, tvCodelist);
    }
    // id holds the last required lookup that returned null; for example, an absent scanner view
    // leaves R.id.qr_scanner, whose full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
