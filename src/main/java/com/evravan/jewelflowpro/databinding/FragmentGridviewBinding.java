/*
 * Binds the fragment_gridview layout to typed fields so callers reach its views without looking
 * each one up again. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up each required child by resource ID in a fixed
 * order and wraps the included loading layout in its own binding object. It reuses the root itself
 * as matrixback. The private constructor runs only after every lookup has returned a view, so a
 * finished binding holds no null views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravan.jewelflowpro.R;

public final class FragmentGridviewBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same object here and as matrixback, so both fields
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button btnCatalogueAction;

  @NonNull
  public final FloatingActionButton btnUp;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCatalogueBtn;

  @NonNull
  public final LinearLayout llMatrix;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llScrollToTop;

  /**
   * This field holds a nested binding rather than a view. bind builds it from the view found under
   * loadItemsLayout_recyclerView by calling LayoutLoadingItemBinding.bind.
   */
  @NonNull
  public final LayoutLoadingItemBinding loadItemsLayoutRecyclerView;

  /**
   * This field is the root RelativeLayout itself, not a child. It is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout matrixback;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleGridview;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvVisitedProductCount;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument it looked up.
   */
  private FragmentGridviewBinding(@NonNull RelativeLayout rootView, @NonNull Button brawseProduct,
      @NonNull Button btnCatalogueAction, @NonNull FloatingActionButton btnUp,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCatalogueBtn,
      @NonNull LinearLayout llMatrix, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llScrollToTop,
      @NonNull LayoutLoadingItemBinding loadItemsLayoutRecyclerView,
      @NonNull RelativeLayout matrixback, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleGridview, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvVisitedProductCount) {
    this.rootView = rootView;
    this.brawseProduct = brawseProduct;
    this.btnCatalogueAction = btnCatalogueAction;
    this.btnUp = btnUp;
    this.ivArrow = ivArrow;
    this.llCatalogueBtn = llCatalogueBtn;
    this.llMatrix = llMatrix;
    this.llNoData = llNoData;
    this.llScrollToTop = llScrollToTop;
    this.loadItemsLayoutRecyclerView = loadItemsLayoutRecyclerView;
    this.matrixback = matrixback;
    this.oopsImg = oopsImg;
    this.recycleGridview = recycleGridview;
    this.tvErrorMsg = tvErrorMsg;
    this.tvVisitedProductCount = tvVisitedProductCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the inflater has no ViewGroup from which to build layout
   * params for the root. The root's layout_ attributes take effect only once the root is added to
   * a parent later.
   */
  @NonNull
  public static FragmentGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. Passing parent still lets the inflater build
    // matching layout params, and the root is added by hand only when attachToParent is true. In
    // that case parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every required ID. Otherwise the casts throw
   * ClassCastException, or a failed lookup ends in the NullPointerException below.
   */
  @NonNull
  public static FragmentGridviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // error therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.brawse_product;
      Button brawseProduct = ViewBindings.findChildViewById(rootView, id);
      if (brawseProduct == null) {
        break missingId;
      }

      id = R.id.btn_catalogue_action;
      Button btnCatalogueAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogueAction == null) {
        break missingId;
      }

      id = R.id.btn_up;
      FloatingActionButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_catalogue_btn;
      LinearLayout llCatalogueBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCatalogueBtn == null) {
        break missingId;
      }

      id = R.id.llMatrix;
      LinearLayout llMatrix = ViewBindings.findChildViewById(rootView, id);
      if (llMatrix == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llScrollToTop;
      LinearLayout llScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (llScrollToTop == null) {
        break missingId;
      }

      id = R.id.loadItemsLayout_recyclerView;
      // This child is looked up as a plain View because only its nested binding is stored.
      // LayoutLoadingItemBinding.bind turns it into the object kept in
      // loadItemsLayoutRecyclerView.
      View loadItemsLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadItemsLayoutRecyclerView == null) {
        break missingId;
      }
      LayoutLoadingItemBinding binding_loadItemsLayoutRecyclerView = LayoutLoadingItemBinding.bind(loadItemsLayoutRecyclerView);

      // No lookup or null check is needed here, because the root is reused as matrixback. For any
      // root that passes the cast, matrixback and rootView end up as the same object.
      RelativeLayout matrixback = (RelativeLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_gridview;
      RecyclerView recycleGridview = ViewBindings.findChildViewById(rootView, id);
      if (recycleGridview == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvVisitedProductCount;
      TextView tvVisitedProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedProductCount == null) {
        break missingId;
      }

      return new FragmentGridviewBinding((RelativeLayout) rootView, brawseProduct,
          btnCatalogueAction, btnUp, ivArrow, llCatalogueBtn, llMatrix, llNoData, llScrollToTop,
          binding_loadItemsLayoutRecyclerView, matrixback, oopsImg, recycleGridview, tvErrorMsg,
          tvVisitedProductCount);
    }
    // getResourceName turns the numeric ID held in id into its resource name for the message. For
    // example, if tv_error_msg is absent, the exception reports the tv_error_msg entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
