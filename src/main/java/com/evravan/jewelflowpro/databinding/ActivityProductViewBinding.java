/*
 * Holds typed references to the views of the activity_product_view layout: a CoordinatorLayout
 * root, a content frame, and many controls made of LinearLayouts, TextViews, ImageViews and one
 * plain View. inflate creates the tree from that layout and passes its root to bind, which can
 * also be used on a tree inflated elsewhere. bind looks up thirty-seven child ids in a fixed
 * order, uses the root itself as mainContent, and constructs the binding only when every lookup
 * succeeds; the first missing id aborts with a NullPointerException naming it. Once built, all
 * thirty-eight public fields are final and non-null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityProductViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object here as it stores in
   * mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView filterdot;

  @NonNull
  public final FrameLayout frameAppGuide;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivLayout;

  /**
   * Declared as a TextView, so the view under R.id.ivMulti must be a TextView, or the assignment
   * in bind throws ClassCastException; the same rule ties every field's type to the class used in
   * the layout.
   */
  @NonNull
  public final TextView ivMulti;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout llAvl;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMarkAsSold;

  @NonNull
  public final LinearLayout llMatrixLayout;

  @NonNull
  public final LinearLayout llMultiSelect;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Declared as a plain View, so any view class under matrix_toolbar_bottom_line satisfies its
   * lookup.
   */
  @NonNull
  public final View matrixToolbarBottomLine;

  /**
   * Holds the LinearLayout found under R.id.tv_AddToCart; the different id R.id.tvAddToCart
   * supplies the TextView in tvAddToCart1.
   */
  @NonNull
  public final LinearLayout tvAddToCart;

  @NonNull
  public final TextView tvAddToCart1;

  /**
   * Same pairing as above: tv_AddToWishList gives this LinearLayout, and tvAddToWishList gives the
   * TextView in tvAddToWishList1.
   */
  @NonNull
  public final LinearLayout tvAddToWishList;

  @NonNull
  public final TextView tvAddToWishList1;

  @NonNull
  public final TextView tvAvl;

  @NonNull
  public final TextView tvCartShortListSeparator;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteSoldSeparator;

  /**
   * The pairing is reversed here: this TextView comes from R.id.tvDone, while tvDone1 holds the
   * LinearLayout from R.id.tv_done.
   */
  @NonNull
  public final TextView tvDone;

  @NonNull
  public final LinearLayout tvDone1;

  /**
   * Holds the LinearLayout from R.id.tv_filter; tvFilter1 is the TextView from R.id.tvFilter.
   * tvSort and tvSort1 follow the same pattern.
   */
  @NonNull
  public final LinearLayout tvFilter;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilterSelectSeparator;

  @NonNull
  public final TextView tvMarkAsSold;

  @NonNull
  public final LinearLayout tvMulti;

  @NonNull
  public final TextView tvSelectLayoutSeparator;

  @NonNull
  public final LinearLayout tvShareImages;

  @NonNull
  public final TextView tvSoldAvlSeparator;

  @NonNull
  public final LinearLayout tvSort;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSortFilterSeparator;

  @NonNull
  public final TextView tvViewStyleLabel;

  /**
   * Separate from tvShareImages: this is the TextView under R.id.tvshare_image, while
   * tvShareImages is the LinearLayout under R.id.tv_share_images.
   */
  @NonNull
  public final TextView tvshareImage;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share a type, so their
   * order here, in the field assignments and in bind's call must stay aligned; swapping two
   * TextViews would still compile but bind each field to the wrong view.
   */
  private ActivityProductViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView filterdot,
      @NonNull FrameLayout frameAppGuide, @NonNull ImageView imgFilter, @NonNull ImageView imgSort,
      @NonNull ImageView ivLayout, @NonNull TextView ivMulti, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout llAvl, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llMarkAsSold, @NonNull LinearLayout llMatrixLayout,
      @NonNull LinearLayout llMultiSelect, @NonNull CoordinatorLayout mainContent,
      @NonNull View matrixToolbarBottomLine, @NonNull LinearLayout tvAddToCart,
      @NonNull TextView tvAddToCart1, @NonNull LinearLayout tvAddToWishList,
      @NonNull TextView tvAddToWishList1, @NonNull TextView tvAvl,
      @NonNull TextView tvCartShortListSeparator, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteSoldSeparator, @NonNull TextView tvDone,
      @NonNull LinearLayout tvDone1, @NonNull LinearLayout tvFilter, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilterSelectSeparator, @NonNull TextView tvMarkAsSold,
      @NonNull LinearLayout tvMulti, @NonNull TextView tvSelectLayoutSeparator,
      @NonNull LinearLayout tvShareImages, @NonNull TextView tvSoldAvlSeparator,
      @NonNull LinearLayout tvSort, @NonNull TextView tvSort1,
      @NonNull TextView tvSortFilterSeparator, @NonNull TextView tvViewStyleLabel,
      @NonNull TextView tvshareImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.filterdot = filterdot;
    this.frameAppGuide = frameAppGuide;
    this.imgFilter = imgFilter;
    this.imgSort = imgSort;
    this.ivLayout = ivLayout;
    this.ivMulti = ivMulti;
    this.layHeader = layHeader;
    this.llAvl = llAvl;
    this.llDelete = llDelete;
    this.llMarkAsSold = llMarkAsSold;
    this.llMatrixLayout = llMatrixLayout;
    this.llMultiSelect = llMultiSelect;
    this.mainContent = mainContent;
    this.matrixToolbarBottomLine = matrixToolbarBottomLine;
    this.tvAddToCart = tvAddToCart;
    this.tvAddToCart1 = tvAddToCart1;
    this.tvAddToWishList = tvAddToWishList;
    this.tvAddToWishList1 = tvAddToWishList1;
    this.tvAvl = tvAvl;
    this.tvCartShortListSeparator = tvCartShortListSeparator;
    this.tvDelete = tvDelete;
    this.tvDeleteSoldSeparator = tvDeleteSoldSeparator;
    this.tvDone = tvDone;
    this.tvDone1 = tvDone1;
    this.tvFilter = tvFilter;
    this.tvFilter1 = tvFilter1;
    this.tvFilterSelectSeparator = tvFilterSelectSeparator;
    this.tvMarkAsSold = tvMarkAsSold;
    this.tvMulti = tvMulti;
    this.tvSelectLayoutSeparator = tvSelectLayoutSeparator;
    this.tvShareImages = tvShareImages;
    this.tvSoldAvlSeparator = tvSoldAvlSeparator;
    this.tvSort = tvSort;
    this.tvSort1 = tvSort1;
    this.tvSortFilterSeparator = tvSortFilterSeparator;
    this.tvViewStyleLabel = tvViewStyleLabel;
    this.tvshareImage = tvshareImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the
    // parent; the parent only supplies layout params, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_product_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left either by the return at its end or by a break at the first null lookup;
    // the order of the steps below decides which id the error message names.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.filterdot;
      ImageView filterdot = ViewBindings.findChildViewById(rootView, id);
      if (filterdot == null) {
        break missingId;
      }

      id = R.id.frameAppGuide;
      FrameLayout frameAppGuide = ViewBindings.findChildViewById(rootView, id);
      if (frameAppGuide == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      ImageView ivLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.ivMulti;
      TextView ivMulti = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti == null) {
        break missingId;
      }

      id = R.id.lay_header;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.ll_avl;
      LinearLayout llAvl = ViewBindings.findChildViewById(rootView, id);
      if (llAvl == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_mark_as_sold;
      LinearLayout llMarkAsSold = ViewBindings.findChildViewById(rootView, id);
      if (llMarkAsSold == null) {
        break missingId;
      }

      id = R.id.ll_matrix_layout;
      LinearLayout llMatrixLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMatrixLayout == null) {
        break missingId;
      }

      id = R.id.llMultiSelect;
      LinearLayout llMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSelect == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point even when later ids are also
      // missing; no null check follows because no lookup is involved.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.matrix_toolbar_bottom_line;
      View matrixToolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (matrixToolbarBottomLine == null) {
        break missingId;
      }

      // tv_AddToCart and tvAddToCart are distinct resource ids searched separately; the first must
      // resolve to a LinearLayout and the second to a TextView.
      id = R.id.tv_AddToCart;
      LinearLayout tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart1 == null) {
        break missingId;
      }

      id = R.id.tv_AddToWishList;
      LinearLayout tvAddToWishList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToWishList == null) {
        break missingId;
      }

      id = R.id.tvAddToWishList;
      TextView tvAddToWishList1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToWishList1 == null) {
        break missingId;
      }

      id = R.id.tvAvl;
      TextView tvAvl = ViewBindings.findChildViewById(rootView, id);
      if (tvAvl == null) {
        break missingId;
      }

      id = R.id.tv_cart_shortList_separator;
      TextView tvCartShortListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvCartShortListSeparator == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_sold_separator;
      TextView tvDeleteSoldSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSoldSeparator == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // tv_done must resolve to a LinearLayout, the reverse of the tvDone TextView just above;
      // changing either view's class in the layout means changing its declared type here.
      id = R.id.tv_done;
      LinearLayout tvDone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDone1 == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      LinearLayout tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_select_separator;
      TextView tvFilterSelectSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSelectSeparator == null) {
        break missingId;
      }

      id = R.id.tvMarkAsSold;
      TextView tvMarkAsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAsSold == null) {
        break missingId;
      }

      id = R.id.tv_multi;
      LinearLayout tvMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tv_select_layout_separator;
      TextView tvSelectLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.tv_share_images;
      LinearLayout tvShareImages = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImages == null) {
        break missingId;
      }

      id = R.id.tv_sold_avl_separator;
      TextView tvSoldAvlSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldAvlSeparator == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      LinearLayout tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter_separator;
      TextView tvSortFilterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilterSeparator == null) {
        break missingId;
      }

      id = R.id.tv_viewStyle_label;
      TextView tvViewStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStyleLabel == null) {
        break missingId;
      }

      id = R.id.tvshare_image;
      TextView tvshareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvshareImage == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainContent hold the
      // same reference.
      return new ActivityProductViewBinding((CoordinatorLayout) rootView, contentFrame, filterdot,
          frameAppGuide, imgFilter, imgSort, ivLayout, ivMulti, layHeader, llAvl, llDelete,
          llMarkAsSold, llMatrixLayout, llMultiSelect, mainContent, matrixToolbarBottomLine,
          tvAddToCart, tvAddToCart1, tvAddToWishList, tvAddToWishList1, tvAvl,
          tvCartShortListSeparator, tvDelete, tvDeleteSoldSeparator, tvDone, tvDone1, tvFilter,
          tvFilter1, tvFilterSelectSeparator, tvMarkAsSold, tvMulti, tvSelectLayoutSeparator,
          tvShareImages, tvSoldAvlSeparator, tvSort, tvSort1, tvSortFilterSeparator,
          tvViewStyleLabel, tvshareImage);
    }
    // id still holds the value set just before the failed lookup; for example, a tree missing both
    // tvFilter and tvshare_image reports tvFilter, because it comes earlier in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
