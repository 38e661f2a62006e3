/*
 * Binds a cart item card layout whose root is a RelativeLayout. inflate builds the view tree from
 * R.layout.cart_itemview_card and hands it to bind, which looks up each named descendant in a
 * fixed order and checks every required one against null. When all the required views resolve, the
 * private constructor stores them in final fields, so callers reach widgets such as etQuantity or
 * btnRemove with no further lookups. llButns is the one view that may be null and never stops
 * binding. Any other missing id makes bind throw a NullPointerException that names it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CartItemviewCardBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout DiamondRow;

  @NonNull
  public final TextView MatDetailHeading;

  @NonNull
  public final RelativeLayout RlImgBack;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final Button btnUpdateCart;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etrefno;

  @NonNull
  public final EditText etremark;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * bind finds this view as a descendant of the root, not as the root itself, so the CardView sits
   * somewhere inside the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivDropDiamond;

  @NonNull
  public final ImageView ivDropkarat;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final RelativeLayout karatRow;

  @NonNull
  public final TextView lableQuntity;

  @NonNull
  public final LinearLayout layDetails;

  @Nullable
  public final LinearLayout llButns;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llExtraFields;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llQtyView;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final LinearLayout llrefno;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final LinearLayout matDetails;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout rlMatHeader;

  @NonNull
  public final TextView selectedDiamondLabel;

  @NonNull
  public final TextView selectedKaratLabel;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final TextView selectedSizeLabel;

  @NonNull
  public final RelativeLayout sizeRow;

  /**
   * The field is typed as plain View, so any widget that carries the space id satisfies the
   * lookup; bind checks only that it is present.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout subProductCheckBox;

  @NonNull
  public final TextView tvSelectedDiamond;

  @NonNull
  public final TextView tvSelectedKarat;

  @NonNull
  public final TextView tvStatus;

  private CartItemviewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DiamondRow, @NonNull TextView MatDetailHeading,
      @NonNull RelativeLayout RlImgBack, @NonNull Button btnRemove, @NonNull Button btnTransfer,
      @NonNull Button btnUpdateCart, @NonNull EditText etQuantity, @NonNull EditText etrefno,
      @NonNull EditText etremark, @NonNull ImageView imgDec, @NonNull ImageView imgInc,
      @NonNull CardView itemCard, @NonNull ImageView ivDrop, @NonNull ImageView ivDropDiamond,
      @NonNull ImageView ivDropkarat, @NonNull ImageView ivWatermark,
      @NonNull RelativeLayout karatRow, @NonNull TextView lableQuntity,
      @NonNull LinearLayout layDetails, @Nullable LinearLayout llButns,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llExtraFields,
      @NonNull LinearLayout llKarat, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llQtyView, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llheading, @NonNull LinearLayout llrefno,
      @NonNull LinearLayout llremark, @NonNull LinearLayout matDetails,
      @NonNull ImageView productImage, @NonNull RelativeLayout rlMatHeader,
      @NonNull TextView selectedDiamondLabel, @NonNull TextView selectedKaratLabel,
      @NonNull TextView selectedSize, @NonNull TextView selectedSizeLabel,
      @NonNull RelativeLayout sizeRow, @NonNull View space,
      @NonNull LinearLayout subProductCheckBox, @NonNull TextView tvSelectedDiamond,
      @NonNull TextView tvSelectedKarat, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.DiamondRow = DiamondRow;
    this.MatDetailHeading = MatDetailHeading;
    this.RlImgBack = RlImgBack;
    this.btnRemove = btnRemove;
    this.btnTransfer = btnTransfer;
    this.btnUpdateCart = btnUpdateCart;
    this.etQuantity = etQuantity;
    this.etrefno = etrefno;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.itemCard = itemCard;
    this.ivDrop = ivDrop;
    this.ivDropDiamond = ivDropDiamond;
    this.ivDropkarat = ivDropkarat;
    this.ivWatermark = ivWatermark;
    this.karatRow = karatRow;
    this.lableQuntity = lableQuntity;
    this.layDetails = layDetails;
    this.llButns = llButns;
    this.llDiamond = llDiamond;
    this.llExtraFields = llExtraFields;
    this.llKarat = llKarat;
    this.llMain = llMain;
    this.llQtyView = llQtyView;
    this.llSize = llSize;
    this.llheading = llheading;
    this.llrefno = llrefno;
    this.llremark = llremark;
    this.matDetails = matDetails;
    this.productImage = productImage;
    this.rlMatHeader = rlMatHeader;
    this.selectedDiamondLabel = selectedDiamondLabel;
    this.selectedKaratLabel = selectedKaratLabel;
    this.selectedSize = selectedSize;
    this.selectedSizeLabel = selectedSizeLabel;
    this.sizeRow = sizeRow;
    this.space = space;
    this.subProductCheckBox = subProductCheckBox;
    this.tvSelectedDiamond = tvSelectedDiamond;
    this.tvSelectedKarat = tvSelectedKarat;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the RelativeLayout given to bind. For a binding made by inflate, this is the newly
   * inflated view, attached to the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a parent and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static CartItemviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create LayoutParams of the
    // parent's type without adding the view; the view is attached separately below.
    View root = inflater.inflate(R.layout.cart_itemview_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the exception is thrown
    // with the root already added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static CartItemviewCardBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id, so breaking out of this block leaves id set
    // to the missing view and the code after the block can name it.
    missingId: {
      // The lookups run in the order listed, so when several views are absent, the first one
      // reached decides the message. For example, if both Diamond_row and tvStatus are missing,
      // only Diamond_row is reported.
      id = R.id.Diamond_row;
      RelativeLayout DiamondRow = ViewBindings.findChildViewById(rootView, id);
      if (DiamondRow == null) {
        break missingId;
      }

      id = R.id.MatDetailHeading;
      TextView MatDetailHeading = ViewBindings.findChildViewById(rootView, id);
      if (MatDetailHeading == null) {
        break missingId;
      }

      id = R.id.RlImgBack;
      RelativeLayout RlImgBack = ViewBindings.findChildViewById(rootView, id);
      if (RlImgBack == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnUpdateCart;
      Button btnUpdateCart = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCart == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etrefno;
      EditText etrefno = ViewBindings.findChildViewById(rootView, id);
      if (etrefno == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = ViewBindings.findChildViewById(rootView, id);
      if (etremark == null) {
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

      id = R.id.item_card;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_dropDiamond;
      ImageView ivDropDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDiamond == null) {
        break missingId;
      }

      id = R.id.iv_dropkarat;
      ImageView ivDropkarat = ViewBindings.findChildViewById(rootView, id);
      if (ivDropkarat == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.karat_row;
      RelativeLayout karatRow = ViewBindings.findChildViewById(rootView, id);
      if (karatRow == null) {
        break missingId;
      }

      id = R.id.lable_quntity;
      TextView lableQuntity = ViewBindings.findChildViewById(rootView, id);
      if (lableQuntity == null) {
        break missingId;
      }

      id = R.id.lay_details;
      LinearLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout llButns = ViewBindings.findChildViewById(rootView, R.id.llButns);

      // The optional llButns lookup above leaves id untouched, so its absence can never reach the
      // error message; id is set again here before the next required check.
      id = R.id.llDiamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llExtraFields;
      LinearLayout llExtraFields = ViewBindings.findChildViewById(rootView, id);
      if (llExtraFields == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = ViewBindings.findChildViewById(rootView, id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llQtyView;
      LinearLayout llQtyView = ViewBindings.findChildViewById(rootView, id);
      if (llQtyView == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = ViewBindings.findChildViewById(rootView, id);
      if (llheading == null) {
        break missingId;
      }

      id = R.id.llrefno;
      LinearLayout llrefno = ViewBindings.findChildViewById(rootView, id);
      if (llrefno == null) {
        break missingId;
      }

      id = R.id.llremark;
      LinearLayout llremark = ViewBindings.findChildViewById(rootView, id);
      if (llremark == null) {
        break missingId;
      }

      id = R.id.mat_details;
      LinearLayout matDetails = ViewBindings.findChildViewById(rootView, id);
      if (matDetails == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rl_matHeader;
      RelativeLayout rlMatHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMatHeader == null) {
        break missingId;
      }

      id = R.id.selectedDiamond_label;
      TextView selectedDiamondLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedDiamondLabel == null) {
        break missingId;
      }

      id = R.id.selectedKarat_label;
      TextView selectedKaratLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedKaratLabel == null) {
        break missingId;
      }

      id = R.id.selectedSize;
      TextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.selectedSize_label;
      TextView selectedSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedSizeLabel == null) {
        break missingId;
      }

      id = R.id.size_row;
      RelativeLayout sizeRow = ViewBindings.findChildViewById(rootView, id);
      if (sizeRow == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subProductCheckBox;
      LinearLayout subProductCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subProductCheckBox == null) {
        break missingId;
      }

      id = R.id.tvSelectedDiamond;
      TextView tvSelectedDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDiamond == null) {
        break missingId;
      }

      id = R.id.tvSelectedKarat;
      TextView tvSelectedKarat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedKarat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast succeeds only for a RelativeLayout root; any other root type fails with
      // ClassCastException even after all the lookups have passed. llButns is passed on as found,
      // including null.
      return new CartItemviewCardBinding((RelativeLayout) rootView, DiamondRow, MatDetailHeading,
          RlImgBack, btnRemove, btnTransfer, btnUpdateCart, etQuantity, etrefno, etremark, imgDec,
          imgInc, itemCard, ivDrop, ivDropDiamond, ivDropkarat, ivWatermark, karatRow, lableQuntity,
          layDetails, llButns, llDiamond, llExtraFields, llKarat, llMain, llQtyView, llSize,
          llheading, llrefno, llremark, matDetails, productImage, rlMatHeader, selectedDiamondLabel,
          selectedKaratLabel, selectedSize, selectedSizeLabel, sizeRow, space, subProductCheckBox,
          tvSelectedDiamond, tvSelectedKarat, tvStatus);
    }
    // getResourceName maps the int id to its full package:type/entry name, so the
    // NullPointerException identifies the missing view by name rather than by number. Here the
    // exception means the layout lacks a required id, not that an argument was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
