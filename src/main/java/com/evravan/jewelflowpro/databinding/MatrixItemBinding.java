/*
 * Holds typed references to the views of the matrix_item layout, whose root is a CardView. bind
 * fills nineteen public view fields: it finds eighteen of them by ID lookups below the root, in a
 * fixed order, and takes cvMatrixItem from the root itself. The private constructor runs only
 * after every lookup has succeeded, so a built instance has no null fields. The two inflate
 * overloads inflate the layout detached, attach it to the parent on request and then run bind, so
 * the same checks apply whether the tree came from inflate or from elsewhere.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class MatrixItemBinding implements ViewBinding {
  /**
   * Same object as cvMatrixItem: the private root and that public field both point at the CardView
   * passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final CheckBox checkboxMat;

  /**
   * Not looked up by ID; bind assigns the root here, so this is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView cvMatrixItem;

  /**
   * Declared as TextView, so the view under R.id.etQuantity may be any TextView subclass,
   * including an EditText, and only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView etQuantity;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivInCart;

  @NonNull
  public final ImageView ivInWishList;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout quantityStaper;

  @NonNull
  public final RelativeLayout rvMainLayout;

  @NonNull
  public final RelativeLayout rvProductImgContainer;

  @NonNull
  public final ImageView selectedOverlay;

  @NonNull
  public final TextView tvStatus;

  private MatrixItemBinding(@NonNull CardView rootView, @NonNull Button btnAddToCart,
      @NonNull CheckBox checkboxMat, @NonNull CardView cvMatrixItem, @NonNull TextView etQuantity,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull ImageView ivDot,
      @NonNull ImageView ivInCart, @NonNull ImageView ivInWishList, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDetailContainer,
      @NonNull LinearLayout llLabels, @NonNull ImageView productImage,
      @NonNull LinearLayout quantityStaper, @NonNull RelativeLayout rvMainLayout,
      @NonNull RelativeLayout rvProductImgContainer, @NonNull ImageView selectedOverlay,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.checkboxMat = checkboxMat;
    this.cvMatrixItem = cvMatrixItem;
    this.etQuantity = etQuantity;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.ivDot = ivDot;
    this.ivInCart = ivInCart;
    this.ivInWishList = ivInWishList;
    this.ivWatermark = ivWatermark;
    this.llContainer = llContainer;
    this.llDetailContainer = llDetailContainer;
    this.llLabels = llLabels;
    this.productImage = productImage;
    this.quantityStaper = quantityStaper;
    this.rvMainLayout = rvMainLayout;
    this.rvProductImgContainer = rvProductImgContainer;
    this.selectedOverlay = selectedOverlay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the CardView root rather than the parent, which the
    // cast in bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.matrix_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatrixItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnAddToCart is found but checkbox_mat is missing, the break fires with id equal to
    // R.id.checkbox_mat; the cvMatrixItem cast and all later lookups are skipped, and the
    // exception names checkbox_mat.
    missingId: {
      id = R.id.btnAddToCart;
      // Each lookup returns the first match under the root's children, in child order; a view of
      // the wrong class under the ID fails the assignment with ClassCastException.
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.checkbox_mat;
      CheckBox checkboxMat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMat == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so it could never return the root
      // itself; the root is cast directly instead, which needs no null check but throws
      // ClassCastException if the root is not a CardView.
      CardView cvMatrixItem = (CardView) rootView;

      id = R.id.etQuantity;
      TextView etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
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

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_staper;
      LinearLayout quantityStaper = ViewBindings.findChildViewById(rootView, id);
      if (quantityStaper == null) {
        break missingId;
      }

      id = R.id.rv_mainLayout;
      RelativeLayout rvMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_img_container;
      RelativeLayout rvProductImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImgContainer == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      ImageView selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same CardView is passed both as the root and as cvMatrixItem. Argument order must
      // match the constructor, because neighbours share types, for example the eight ImageViews,
      // so a swap would still type-check but bind fields to the wrong views.
      return new MatrixItemBinding((CardView) rootView, btnAddToCart, checkboxMat, cvMatrixItem,
          etQuantity, imgDec, imgInc, ivDot, ivInCart, ivInWishList, ivWatermark, llContainer,
          llDetailContainer, llLabels, productImage, quantityStaper, rvMainLayout,
          rvProductImgContainer, selectedOverlay, tvStatus);
    }
    // getResourceName turns the ID of the first missing view into its package:id/entry name, which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
