/*
 * Binds the views of the fragment_fullscreen layout to typed, final fields so callers can reach
 * each one without their own findViewById calls or casts. The two inflate methods create the view
 * tree and hand its root to bind. bind then looks up each required child in a fixed order, casts
 * it to its declared type, and passes all of them to the private constructor. A binding exists
 * only after every lookup has succeeded. If any view is absent, bind throws a NullPointerException
 * naming the first missing ID in that order.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomPager;
import com.evravan.jewelflowpro.widget.customView.CustomScrollView;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicatorForViewPager2;

/**
 * Each instance is immutable once built, and each field points at a live view inside one inflated
 * tree rather than at a copy. Holding a binding therefore keeps that whole view tree reachable for
 * as long as the binding itself is referenced.
 */
public final class FragmentFullscreenBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind supplies the same object again as
   * fullscreenMain, so the two fields always point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the View API for it. Its ID is the first one bind
   * checks, which makes it the ID reported when the root has no matching children at all.
   */
  @NonNull
  public final View Fullscreen;

  /**
   * A Button, whereas btnCart, btnRemove, btnTryOn, btnUpdate and btnWishList are LinearLayout
   * containers. Code that changes the view class in the layout must keep these declared types in
   * step.
   */
  @NonNull
  public final Button btnAddtocartSecoundry;

  @NonNull
  public final LinearLayout btnCart;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final LinearLayout btnTryOn;

  @NonNull
  public final LinearLayout btnUpdate;

  @NonNull
  public final Button btnUpdatecartSecoundry;

  @NonNull
  public final LinearLayout btnWishList;

  /**
   * Declared as the project's CustomScrollView. The typed assignment in bind succeeds only if the
   * layout's view is that class or a subclass of it.
   */
  @NonNull
  public final CustomScrollView csTabScroll;

  /**
   * Declared as TextView even though etrefNo and etremark are EditText. Text can be set through
   * it, but EditText-only methods need a cast. Because EditText extends TextView, an EditText in
   * the layout still binds here without error.
   */
  @NonNull
  public final TextView etQuantity;

  @NonNull
  public final EditText etrefNo;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView fabNext;

  @NonNull
  public final ImageView fabPrev;

  @NonNull
  public final LinearLayout fslvCheckbox;

  @NonNull
  public final LinearLayout fslvProductCode;

  @NonNull
  public final LinearLayout fslvProductName;

  @NonNull
  public final LinearLayout fslvProductVendorMfgCode;

  @NonNull
  public final LinearLayout fslvQuantity;

  @NonNull
  public final LinearLayout fslvRefNo;

  @NonNull
  public final LinearLayout fslvRemark;

  @NonNull
  public final LinearLayout fslvTotalDiamondCts;

  @NonNull
  public final LinearLayout fslvTotalGrossWt;

  @NonNull
  public final LinearLayout fslvTotalNetWt;

  /**
   * Not looked up by ID: bind assigns it by casting the root itself, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout fullscreenMain;

  @NonNull
  public final HorizontalScrollView hsThumbView;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * Project-specific indicator class whose name ties it to ViewPager2. The binding only stores it;
   * nothing here connects it to pager.
   */
  @NonNull
  public final InkPageIndicatorForViewPager2 indicator;

  @NonNull
  public final ImageView ivBtnCart;

  @NonNull
  public final ImageView ivBtnUpdate;

  @NonNull
  public final ImageView ivBtnWishlist;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivInCart;

  @NonNull
  public final ImageView ivInWishList;

  @NonNull
  public final ImageView ivTapToZoom;

  @NonNull
  public final LinearLayout llActionBtn;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final LinearLayout llImageTone;

  @NonNull
  public final LinearLayout llProductDetailsMain;

  @NonNull
  public final LinearLayout llRecommendedProducts;

  @NonNull
  public final LinearLayout llScrollToTop;

  @NonNull
  public final LinearLayout llSubProductCheckBox;

  @NonNull
  public final LinearLayout llTapToZoom;

  @NonNull
  public final LinearLayout llToneList;

  @NonNull
  public final LinearLayout llUsp;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ProgressBar loaderProgress;

  @NonNull
  public final TextView loaderText;

  /**
   * A BottomSheetLayout from the flipboard bottomsheet library. It is found as a descendant of the
   * root, so it is never the root view itself.
   */
  @NonNull
  public final BottomSheetLayout mainHolder;

  /**
   * The ViewPager2 in this layout, distinct from pagerProductDetails, which is a project
   * CustomPager with its own ID. Each pager is bound separately.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CustomPager pagerProductDetails;

  @NonNull
  public final RelativeLayout rlProductImage;

  /**
   * Held as plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View rowThumbTop;

  @NonNull
  public final ImageView scrollUpArrow;

  @NonNull
  public final TextView scrollUpText;

  /**
   * A SmartTabLayout from the smarttablayout library, bound by ID like the other children.
   */
  @NonNull
  public final SmartTabLayout subProductTabLayout;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final LinearLayout thumbnails;

  @NonNull
  public final TextView tvBtnCart;

  @NonNull
  public final TextView tvBtnRemove;

  @NonNull
  public final TextView tvBtnTryOn;

  @NonNull
  public final TextView tvBtnUpdate;

  @NonNull
  public final TextView tvBtnWishlist;

  @NonNull
  public final TextView tvFslvTotalGwtLabel;

  @NonNull
  public final TextView tvFslvTotalNwtLabel;

  @NonNull
  public final TextView tvGoldTons;

  /**
   * Bound to R.id.tv_product_code. The separate field tvProductCode1 is bound to
   * R.id.tvProductCode, a different ID that happens to share this field's name.
   */
  @NonNull
  public final TextView tvProductCode;

  /**
   * The 1 suffix only keeps this field apart from tvProductCode. It holds the view with ID
   * R.id.tvProductCode.
   */
  @NonNull
  public final TextView tvProductCode1;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTapToZoom;

  @NonNull
  public final TextView tvTotalDiamondCts;

  @NonNull
  public final TextView tvTotalGrossWt;

  @NonNull
  public final TextView tvTotalNetWt;

  @NonNull
  public final TextView tvVendorMfgCode;

  @NonNull
  public final TextView tvquantityName;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check. All arguments are positional, and many neighbours share a type. Swapping two
   * LinearLayout or TextView arguments here or at the call in bind would still compile and would
   * silently cross-wire the fields.
   */
  private FragmentFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull View Fullscreen,
      @NonNull Button btnAddtocartSecoundry, @NonNull LinearLayout btnCart,
      @NonNull LinearLayout btnRemove, @NonNull LinearLayout btnTryOn,
      @NonNull LinearLayout btnUpdate, @NonNull Button btnUpdatecartSecoundry,
      @NonNull LinearLayout btnWishList, @NonNull CustomScrollView csTabScroll,
      @NonNull TextView etQuantity, @NonNull EditText etrefNo, @NonNull EditText etremark,
      @NonNull ImageView fabNext, @NonNull ImageView fabPrev, @NonNull LinearLayout fslvCheckbox,
      @NonNull LinearLayout fslvProductCode, @NonNull LinearLayout fslvProductName,
      @NonNull LinearLayout fslvProductVendorMfgCode, @NonNull LinearLayout fslvQuantity,
      @NonNull LinearLayout fslvRefNo, @NonNull LinearLayout fslvRemark,
      @NonNull LinearLayout fslvTotalDiamondCts, @NonNull LinearLayout fslvTotalGrossWt,
      @NonNull LinearLayout fslvTotalNetWt, @NonNull RelativeLayout fullscreenMain,
      @NonNull HorizontalScrollView hsThumbView, @NonNull ImageView imgDec,
      @NonNull ImageView imgInc, @NonNull InkPageIndicatorForViewPager2 indicator,
      @NonNull ImageView ivBtnCart, @NonNull ImageView ivBtnUpdate,
      @NonNull ImageView ivBtnWishlist, @NonNull ImageView ivDot, @NonNull ImageView ivInCart,
      @NonNull ImageView ivInWishList, @NonNull ImageView ivTapToZoom,
      @NonNull LinearLayout llActionBtn, @NonNull LinearLayout llActionView,
      @NonNull LinearLayout llImageTone, @NonNull LinearLayout llProductDetailsMain,
      @NonNull LinearLayout llRecommendedProducts, @NonNull LinearLayout llScrollToTop,
      @NonNull LinearLayout llSubProductCheckBox, @NonNull LinearLayout llTapToZoom,
      @NonNull LinearLayout llToneList, @NonNull LinearLayout llUsp, @NonNull LinearLayout loader,
      @NonNull ProgressBar loaderProgress, @NonNull TextView loaderText,
      @NonNull BottomSheetLayout mainHolder, @NonNull ViewPager2 pager,
      @NonNull CustomPager pagerProductDetails, @NonNull RelativeLayout rlProductImage,
      @NonNull View rowThumbTop, @NonNull ImageView scrollUpArrow, @NonNull TextView scrollUpText,
      @NonNull SmartTabLayout subProductTabLayout, @NonNull TextView textRemarks,
      @NonNull LinearLayout thumbnails, @NonNull TextView tvBtnCart, @NonNull TextView tvBtnRemove,
      @NonNull TextView tvBtnTryOn, @NonNull TextView tvBtnUpdate, @NonNull TextView tvBtnWishlist,
      @NonNull TextView tvFslvTotalGwtLabel, @NonNull TextView tvFslvTotalNwtLabel,
      @NonNull TextView tvGoldTons, @NonNull TextView tvProductCode,
      @NonNull TextView tvProductCode1, @NonNull TextView tvProductName, @NonNull TextView tvSelect,
      @NonNull TextView tvStatus, @NonNull TextView tvTapToZoom,
      @NonNull TextView tvTotalDiamondCts, @NonNull TextView tvTotalGrossWt,
      @NonNull TextView tvTotalNetWt, @NonNull TextView tvVendorMfgCode,
      @NonNull TextView tvquantityName) {
    // Each assignment stores the reference it was given. Later changes made through a field act on
    // the view that is on screen.
    this.rootView = rootView;
    this.Fullscreen = Fullscreen;
    this.btnAddtocartSecoundry = btnAddtocartSecoundry;
    this.btnCart = btnCart;
    this.btnRemove = btnRemove;
    this.btnTryOn = btnTryOn;
    this.btnUpdate = btnUpdate;
    this.btnUpdatecartSecoundry = btnUpdatecartSecoundry;
    this.btnWishList = btnWishList;
    this.csTabScroll = csTabScroll;
    this.etQuantity = etQuantity;
    this.etrefNo = etrefNo;
    this.etremark = etremark;
    this.fabNext = fabNext;
    this.fabPrev = fabPrev;
    this.fslvCheckbox = fslvCheckbox;
    this.fslvProductCode = fslvProductCode;
    this.fslvProductName = fslvProductName;
    this.fslvProductVendorMfgCode = fslvProductVendorMfgCode;
    this.fslvQuantity = fslvQuantity;
    this.fslvRefNo = fslvRefNo;
    this.fslvRemark = fslvRemark;
    this.fslvTotalDiamondCts = fslvTotalDiamondCts;
    this.fslvTotalGrossWt = fslvTotalGrossWt;
    this.fslvTotalNetWt = fslvTotalNetWt;
    this.fullscreenMain = fullscreenMain;
    this.hsThumbView = hsThumbView;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.indicator = indicator;
    this.ivBtnCart = ivBtnCart;
    this.ivBtnUpdate = ivBtnUpdate;
    this.ivBtnWishlist = ivBtnWishlist;
    this.ivDot = ivDot;
    this.ivInCart = ivInCart;
    this.ivInWishList = ivInWishList;
    this.ivTapToZoom = ivTapToZoom;
    this.llActionBtn = llActionBtn;
    this.llActionView = llActionView;
    this.llImageTone = llImageTone;
    this.llProductDetailsMain = llProductDetailsMain;
    this.llRecommendedProducts = llRecommendedProducts;
    this.llScrollToTop = llScrollToTop;
    this.llSubProductCheckBox = llSubProductCheckBox;
    this.llTapToZoom = llTapToZoom;
    this.llToneList = llToneList;
    this.llUsp = llUsp;
    this.loader = loader;
    this.loaderProgress = loaderProgress;
    this.loaderText = loaderText;
    this.mainHolder = mainHolder;
    this.pager = pager;
    this.pagerProductDetails = pagerProductDetails;
    this.rlProductImage = rlProductImage;
    this.rowThumbTop = rowThumbTop;
    this.scrollUpArrow = scrollUpArrow;
    this.scrollUpText = scrollUpText;
    this.subProductTabLayout = subProductTabLayout;
    this.textRemarks = textRemarks;
    this.thumbnails = thumbnails;
    this.tvBtnCart = tvBtnCart;
    this.tvBtnRemove = tvBtnRemove;
    this.tvBtnTryOn = tvBtnTryOn;
    this.tvBtnUpdate = tvBtnUpdate;
    this.tvBtnWishlist = tvBtnWishlist;
    this.tvFslvTotalGwtLabel = tvFslvTotalGwtLabel;
    this.tvFslvTotalNwtLabel = tvFslvTotalNwtLabel;
    this.tvGoldTons = tvGoldTons;
    this.tvProductCode = tvProductCode;
    this.tvProductCode1 = tvProductCode1;
    this.tvProductName = tvProductName;
    this.tvSelect = tvSelect;
    this.tvStatus = tvStatus;
    this.tvTapToZoom = tvTapToZoom;
    this.tvTotalDiamondCts = tvTotalDiamondCts;
    this.tvTotalGrossWt = tvTotalGrossWt;
    this.tvTotalNetWt = tvTotalNetWt;
    this.tvVendorMfgCode = tvVendorMfgCode;
    this.tvquantityName = tvquantityName;
  }

  /**
   * The covariant return type RelativeLayout, narrower than ViewBinding's View, lets callers use
   * RelativeLayout methods on the root without a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater cannot build layout
   * params for the root, so the root's layout_* attributes from XML are not applied until some
   * container adds the view.
   */
  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used during inflation only to generate layout params for the root.
   * Attaching is a separate, optional step after inflation.
   */
  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. When attaching, LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong tree; inflating detached keeps
    // root as the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
    // Requesting attachment with a null parent reaches parent.addView and fails there with a
    // NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing view, the root stays
      // attached to parent even though no binding is returned.
      parent.addView(root);
    }
    // Any failure surfaces from bind as an exception; this method never returns null.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether just inflated or obtained elsewhere.
   * Its only outputs are a fully populated binding or a thrown exception.
   */
  @NonNull
  public static FragmentFullscreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break. It always holds
    // the ID of the lookup most recently attempted, which is the one that failed.
    int id;
    // Every failed lookup breaks out of this block to the throw at the end, and a full success
    // returns from inside it. Reaching the code after the block therefore always means some lookup
    // returned null.
    missingId: {
      // Lookups run in this fixed order, and the first null ends the whole method. For example, if
      // both R.id.fab_next and R.id.pager are absent, the exception names fab_next because it is
      // checked first, and pager is never searched.
      id = R.id.Fullscreen;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. If rootView is not a ViewGroup, this first lookup returns null and the
      // error names R.id.Fullscreen.
      View Fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (Fullscreen == null) {
        break missingId;
      }

      id = R.id.btn_addtocart_secoundry;
      // The generic return is checked against the declared local type at this assignment. A view
      // of the wrong class in the layout throws ClassCastException here, not the missing-view
      // NullPointerException.
      Button btnAddtocartSecoundry = ViewBindings.findChildViewById(rootView, id);
      if (btnAddtocartSecoundry == null) {
        break missingId;
      }

      id = R.id.btnCart;
      LinearLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnTryOn;
      LinearLayout btnTryOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTryOn == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      LinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_updatecart_secoundry;
      Button btnUpdatecartSecoundry = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatecartSecoundry == null) {
        break missingId;
      }

      id = R.id.btnWishList;
      LinearLayout btnWishList = ViewBindings.findChildViewById(rootView, id);
      if (btnWishList == null) {
        break missingId;
      }

      id = R.id.cs_tab_scroll;
      CustomScrollView csTabScroll = ViewBindings.findChildViewById(rootView, id);
      if (csTabScroll == null) {
        break missingId;
      }

      // Declared as TextView, so an EditText, Button or any other TextView subclass with this ID
      // passes the assignment.
      id = R.id.etQuantity;
      TextView etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etref_no;
      EditText etrefNo = ViewBindings.findChildViewById(rootView, id);
      if (etrefNo == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = ViewBindings.findChildViewById(rootView, id);
      if (etremark == null) {
        break missingId;
      }

      id = R.id.fab_next;
      ImageView fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.fab_prev;
      ImageView fabPrev = ViewBindings.findChildViewById(rootView, id);
      if (fabPrev == null) {
        break missingId;
      }

      id = R.id.fslv_Checkbox;
      LinearLayout fslvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fslvCheckbox == null) {
        break missingId;
      }

      id = R.id.fslv_product_code;
      LinearLayout fslvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fslvProductCode == null) {
        break missingId;
      }

      id = R.id.fslv_product_name;
      LinearLayout fslvProductName = ViewBindings.findChildViewById(rootView, id);
      if (fslvProductName == null) {
        break missingId;
      }

      id = R.id.fslv_product_vendor_mfg_code;
      LinearLayout fslvProductVendorMfgCode = ViewBindings.findChildViewById(rootView, id);
      if (fslvProductVendorMfgCode == null) {
        break missingId;
      }

      id = R.id.fslv_quantity;
      LinearLayout fslvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (fslvQuantity == null) {
        break missingId;
      }

      id = R.id.fslv_ref_no;
      LinearLayout fslvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (fslvRefNo == null) {
        break missingId;
      }

      id = R.id.fslv_remark;
      LinearLayout fslvRemark = ViewBindings.findChildViewById(rootView, id);
      if (fslvRemark == null) {
        break missingId;
      }

      id = R.id.fslv_total_diamond_cts;
      LinearLayout fslvTotalDiamondCts = ViewBindings.findChildViewById(rootView, id);
      if (fslvTotalDiamondCts == null) {
        break missingId;
      }

      id = R.id.fslv_total_gross_wt;
      LinearLayout fslvTotalGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (fslvTotalGrossWt == null) {
        break missingId;
      }

      id = R.id.fslv_total_net_wt;
      LinearLayout fslvTotalNetWt = ViewBindings.findChildViewById(rootView, id);
      if (fslvTotalNetWt == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because findChildViewById never matches
      // the root itself. A root that is not a RelativeLayout throws ClassCastException here, but
      // only after every lookup above has already succeeded.
      RelativeLayout fullscreenMain = (RelativeLayout) rootView;

      id = R.id.hs_thumb_view;
      HorizontalScrollView hsThumbView = ViewBindings.findChildViewById(rootView, id);
      if (hsThumbView == null) {
        break missingId;
      }

      id = R.id.img_dec;
      ImageView imgDec = ViewBindings.findChildViewById(rootView, id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = ViewBindings.findChildViewById(rootView, id);
      if (imgInc == null) {
        break missingId;
      }

      id = R.id.indicator;
      InkPageIndicatorForViewPager2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBtnCart;
      ImageView ivBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCart == null) {
        break missingId;
      }

      id = R.id.ivBtnUpdate;
      ImageView ivBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnUpdate == null) {
        break missingId;
      }

      id = R.id.ivBtnWishlist;
      ImageView ivBtnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnWishlist == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivInCart;
      ImageView ivInCart = ViewBindings.findChildViewById(rootView, id);
      if (ivInCart == null) {
        break missingId;
      }

      id = R.id.ivInWishList;
      ImageView ivInWishList = ViewBindings.findChildViewById(rootView, id);
      if (ivInWishList == null) {
        break missingId;
      }

      id = R.id.iv_tap_to_zoom;
      ImageView ivTapToZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivTapToZoom == null) {
        break missingId;
      }

      id = R.id.ll_action_btn;
      LinearLayout llActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llActionBtn == null) {
        break missingId;
      }

      id = R.id.ll_action_View;
      LinearLayout llActionView = ViewBindings.findChildViewById(rootView, id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.ll_image_tone;
      LinearLayout llImageTone = ViewBindings.findChildViewById(rootView, id);
      if (llImageTone == null) {
        break missingId;
      }

      id = R.id.ll_product_details_main;
      LinearLayout llProductDetailsMain = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsMain == null) {
        break missingId;
      }

      id = R.id.ll_recommended_products;
      LinearLayout llRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.llScrollToTop;
      LinearLayout llScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (llScrollToTop == null) {
        break missingId;
      }

      id = R.id.llSubProductCheckBox;
      LinearLayout llSubProductCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llSubProductCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_tap_to_zoom;
      LinearLayout llTapToZoom = ViewBindings.findChildViewById(rootView, id);
      if (llTapToZoom == null) {
        break missingId;
      }

      id = R.id.ll_tone_list;
      LinearLayout llToneList = ViewBindings.findChildViewById(rootView, id);
      if (llToneList == null) {
        break missingId;
      }

      id = R.id.llUsp;
      LinearLayout llUsp = ViewBindings.findChildViewById(rootView, id);
      if (llUsp == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_progress;
      ProgressBar loaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgress == null) {
        break missingId;
      }

      id = R.id.loader_text;
      TextView loaderText = ViewBindings.findChildViewById(rootView, id);
      if (loaderText == null) {
        break missingId;
      }

      // Searched from the top of the tree like all the others. A matching ID nested at any depth
      // is accepted, including one inside another bound container.
      id = R.id.main_holder;
      BottomSheetLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      // Lookups go by ID alone, so the two pagers never interfere: each resolves to whichever
      // descendant carries its own ID.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerProductDetails;
      CustomPager pagerProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (pagerProductDetails == null) {
        break missingId;
      }

      id = R.id.rl_product_image;
      RelativeLayout rlProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProductImage == null) {
        break missingId;
      }

      id = R.id.row_thumb_top;
      View rowThumbTop = ViewBindings.findChildViewById(rootView, id);
      if (rowThumbTop == null) {
        break missingId;
      }

      id = R.id.scroll_up_arrow;
      ImageView scrollUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpArrow == null) {
        break missingId;
      }

      id = R.id.scroll_up_text;
      TextView scrollUpText = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpText == null) {
        break missingId;
      }

      id = R.id.subProductTabLayout;
      SmartTabLayout subProductTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subProductTabLayout == null) {
        break missingId;
      }

      id = R.id.text_remarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      LinearLayout thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      id = R.id.tvBtnCart;
      TextView tvBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCart == null) {
        break missingId;
      }

      id = R.id.tvBtnRemove;
      TextView tvBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRemove == null) {
        break missingId;
      }

      id = R.id.tvBtnTryOn;
      TextView tvBtnTryOn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTryOn == null) {
        break missingId;
      }

      id = R.id.tvBtnUpdate;
      TextView tvBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpdate == null) {
        break missingId;
      }

      id = R.id.tvBtnWishlist;
      TextView tvBtnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnWishlist == null) {
        break missingId;
      }

      id = R.id.tv_fslv_total_gwt_label;
      TextView tvFslvTotalGwtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFslvTotalGwtLabel == null) {
        break missingId;
      }

      id = R.id.tv_fslv_total_nwt_label;
      TextView tvFslvTotalNwtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFslvTotalNwtLabel == null) {
        break missingId;
      }

      id = R.id.tv_gold_tons;
      TextView tvGoldTons = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTons == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      // Uses R.id.tvProductCode, not R.id.tv_product_code from the previous lookup. Because both
      // results are TextViews, exchanging the two IDs would bind the other view without any error.
      id = R.id.tvProductCode;
      TextView tvProductCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode1 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_zoom;
      TextView tvTapToZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToZoom == null) {
        break missingId;
      }

      id = R.id.tv_total_diamond_cts;
      TextView tvTotalDiamondCts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiamondCts == null) {
        break missingId;
      }

      id = R.id.tv_total_gross_wt;
      TextView tvTotalGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGrossWt == null) {
        break missingId;
      }

      id = R.id.tv_total_net_wt;
      TextView tvTotalNetWt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNetWt == null) {
        break missingId;
      }

      id = R.id.tv_vendor_mfg_code;
      TextView tvVendorMfgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorMfgCode == null) {
        break missingId;
      }

      // The last check in the sequence. If only this view is missing, every earlier lookup has run
      // before the exception is thrown.
      id = R.id.tvquantity_name;
      TextView tvquantityName = ViewBindings.findChildViewById(rootView, id);
      if (tvquantityName == null) {
        break missingId;
      }

      // Casts rootView a second time. The identical cast at fullscreenMain has already succeeded
      // on the same object, so it cannot throw here.
      return new FragmentFullscreenBinding((RelativeLayout) rootView, Fullscreen,
          btnAddtocartSecoundry, btnCart, btnRemove, btnTryOn, btnUpdate, btnUpdatecartSecoundry,
          btnWishList, csTabScroll, etQuantity, etrefNo, etremark, fabNext, fabPrev, fslvCheckbox,
          fslvProductCode, fslvProductName, fslvProductVendorMfgCode, fslvQuantity, fslvRefNo,
          fslvRemark, fslvTotalDiamondCts, fslvTotalGrossWt, fslvTotalNetWt, fullscreenMain,
          hsThumbView, imgDec, imgInc, indicator, ivBtnCart, ivBtnUpdate, ivBtnWishlist, ivDot,
          ivInCart, ivInWishList, ivTapToZoom, llActionBtn, llActionView, llImageTone,
          llProductDetailsMain, llRecommendedProducts, llScrollToTop, llSubProductCheckBox,
          llTapToZoom, llToneList, llUsp, loader, loaderProgress, loaderText, mainHolder, pager,
          pagerProductDetails, rlProductImage, rowThumbTop, scrollUpArrow, scrollUpText,
          subProductTabLayout, textRemarks, thumbnails, tvBtnCart, tvBtnRemove, tvBtnTryOn,
          tvBtnUpdate, tvBtnWishlist, tvFslvTotalGwtLabel, tvFslvTotalNwtLabel, tvGoldTons,
          tvProductCode, tvProductCode1, tvProductName, tvSelect, tvStatus, tvTapToZoom,
          tvTotalDiamondCts, tvTotalGrossWt, tvTotalNetWt, tvVendorMfgCode, tvquantityName);
    }
    // Turns the numeric ID kept in id into its resource name, in package:type/entry form. For
    // example, a missing R.id.loader yields a name ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it propagates out of bind, and from inflate
    // when called through it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
