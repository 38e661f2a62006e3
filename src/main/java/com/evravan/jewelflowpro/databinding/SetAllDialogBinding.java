/*
 * Wraps the set_all_dialog layout, a LinearLayout root whose child ids refer to diamond, karat,
 * size and quantity groups plus a reference number entry, in one object with a typed field for
 * each of its 29 child views. Both inflate overloads hand the inflated root to bind, which looks
 * the children up by id in field order and then builds the instance through the private
 * constructor. Twenty-four lookups end the block on null, but the five quantity ones
 * (btn_setQuantity, llQuantity, popup_quantity, quantity_row, selectedQuantity_label) are stored
 * as found, so only those fields may be null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SetAllDialogBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout, the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefNo;

  @NonNull
  public final Button btnSetDiamond;

  @NonNull
  public final Button btnSetKarat;

  /**
   * May be null: bind assigns the btn_setQuantity lookup without a null check, so code using this
   * button needs its own check.
   */
  @NonNull
  public final Button btnSetQuantity;

  @NonNull
  public final Button btnSetSize;

  @NonNull
  public final RelativeLayout diamondRow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivDropdiamond;

  @NonNull
  public final ImageView ivDropkarat;

  @NonNull
  public final RelativeLayout karatRow;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llKarat;

  /**
   * Null when the layout has no llQuantity, since bind does not test this lookup.
   */
  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llhrader;

  @NonNull
  public final LinearLayout llrefno;

  /**
   * Like the other quantity views, assigned unchecked in bind and null if popup_quantity is absent
   * from the inflated layout.
   */
  @NonNull
  public final EditText popupQuantity;

  @NonNull
  public final EditText popupRefno;

  @NonNull
  public final TextView popupSelectedDiamond;

  @NonNull
  public final TextView popupSelectedKarat;

  @NonNull
  public final TextView popupSelectedSize;

  /**
   * Also unchecked in bind; holds null when quantity_row is not in the layout.
   */
  @NonNull
  public final RelativeLayout quantityRow;

  @NonNull
  public final TextView selectedDiamondLabel;

  @NonNull
  public final TextView selectedKaratLabel;

  /**
   * Unchecked as well, so null when selectedQuantity_label is missing.
   */
  @NonNull
  public final TextView selectedQuantityLabel;

  @NonNull
  public final TextView selectedSizeLabel;

  @NonNull
  public final RelativeLayout sizeRow;

  @NonNull
  public final TextView title;

  /**
   * Thirty parameters in field order; the single call in bind passes them by position, so swapping
   * same-typed neighbours (five Buttons, six child LinearLayouts, eight TextViews) would still
   * compile.
   */
  private SetAllDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefNo,
      @NonNull Button btnSetDiamond, @NonNull Button btnSetKarat, @NonNull Button btnSetQuantity,
      @NonNull Button btnSetSize, @NonNull RelativeLayout diamondRow, @NonNull ImageView ivClose,
      @NonNull ImageView ivDrop, @NonNull ImageView ivDropdiamond, @NonNull ImageView ivDropkarat,
      @NonNull RelativeLayout karatRow, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llKarat, @NonNull LinearLayout llQuantity, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llhrader, @NonNull LinearLayout llrefno,
      @NonNull EditText popupQuantity, @NonNull EditText popupRefno,
      @NonNull TextView popupSelectedDiamond, @NonNull TextView popupSelectedKarat,
      @NonNull TextView popupSelectedSize, @NonNull RelativeLayout quantityRow,
      @NonNull TextView selectedDiamondLabel, @NonNull TextView selectedKaratLabel,
      @NonNull TextView selectedQuantityLabel, @NonNull TextView selectedSizeLabel,
      @NonNull RelativeLayout sizeRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRefNo = btnRefNo;
    this.btnSetDiamond = btnSetDiamond;
    this.btnSetKarat = btnSetKarat;
    this.btnSetQuantity = btnSetQuantity;
    this.btnSetSize = btnSetSize;
    this.diamondRow = diamondRow;
    this.ivClose = ivClose;
    this.ivDrop = ivDrop;
    this.ivDropdiamond = ivDropdiamond;
    this.ivDropkarat = ivDropkarat;
    this.karatRow = karatRow;
    this.llDiamond = llDiamond;
    this.llKarat = llKarat;
    this.llQuantity = llQuantity;
    this.llSize = llSize;
    this.llhrader = llhrader;
    this.llrefno = llrefno;
    this.popupQuantity = popupQuantity;
    this.popupRefno = popupRefno;
    this.popupSelectedDiamond = popupSelectedDiamond;
    this.popupSelectedKarat = popupSelectedKarat;
    this.popupSelectedSize = popupSelectedSize;
    this.quantityRow = quantityRow;
    this.selectedDiamondLabel = selectedDiamondLabel;
    this.selectedKaratLabel = selectedKaratLabel;
    this.selectedQuantityLabel = selectedQuantityLabel;
    this.selectedSizeLabel = selectedSizeLabel;
    this.sizeRow = sizeRow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the block below attaches when asked, and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.set_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAllDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // views that only exist in some layout variants are not checked.
    int id;
    // Twenty-four lookups can break out; once they all pass, the return below is the only exit
    // that builds an instance.
    missingId: {
      // Checking starts with btn_ref_no; if the root lacks it, nothing else is looked up and the
      // message names btn_ref_no.
      id = R.id.btn_ref_no;
      Button btnRefNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRefNo == null) {
        break missingId;
      }

      id = R.id.btn_setDiamond;
      Button btnSetDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDiamond == null) {
        break missingId;
      }

      id = R.id.btn_setKarat;
      Button btnSetKarat = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKarat == null) {
        break missingId;
      }

      // No check follows, so id moves on at once; if a later checked view is missing, the error
      // names that view and never btn_setQuantity.
      id = R.id.btn_setQuantity;
      Button btnSetQuantity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_setSize;
      Button btnSetSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSize == null) {
        break missingId;
      }

      id = R.id.diamond_row;
      RelativeLayout diamondRow = ViewBindings.findChildViewById(rootView, id);
      if (diamondRow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_dropdiamond;
      ImageView ivDropdiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdiamond == null) {
        break missingId;
      }

      id = R.id.iv_dropkarat;
      ImageView ivDropkarat = ViewBindings.findChildViewById(rootView, id);
      if (ivDropkarat == null) {
        break missingId;
      }

      id = R.id.karat_row;
      RelativeLayout karatRow = ViewBindings.findChildViewById(rootView, id);
      if (karatRow == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = ViewBindings.findChildViewById(rootView, id);
      if (llKarat == null) {
        break missingId;
      }

      // Stored as found: with both llQuantity and llSize absent, the break after the next lookup
      // reports llSize.
      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llhrader;
      LinearLayout llhrader = ViewBindings.findChildViewById(rootView, id);
      if (llhrader == null) {
        break missingId;
      }

      id = R.id.llrefno;
      LinearLayout llrefno = ViewBindings.findChildViewById(rootView, id);
      if (llrefno == null) {
        break missingId;
      }

      // Unchecked, so a missing popup_quantity just lets the method go on to popup_refno.
      id = R.id.popup_quantity;
      EditText popupQuantity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.popup_refno;
      EditText popupRefno = ViewBindings.findChildViewById(rootView, id);
      if (popupRefno == null) {
        break missingId;
      }

      id = R.id.popup_selected_diamond;
      TextView popupSelectedDiamond = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectedDiamond == null) {
        break missingId;
      }

      id = R.id.popup_selected_karat;
      TextView popupSelectedKarat = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectedKarat == null) {
        break missingId;
      }

      id = R.id.popup_selected_size;
      TextView popupSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectedSize == null) {
        break missingId;
      }

      // Unchecked lookup; a null here is carried straight into the constructor.
      id = R.id.quantity_row;
      RelativeLayout quantityRow = ViewBindings.findChildViewById(rootView, id);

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

      // Also unchecked; the next check on selectedSize_label can still break with its own id.
      id = R.id.selectedQuantity_label;
      TextView selectedQuantityLabel = ViewBindings.findChildViewById(rootView, id);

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

      // title is the last check; passing it means all 24 required views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any of the five unchecked values may be null here; the cast requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new SetAllDialogBinding((LinearLayout) rootView, btnRefNo, btnSetDiamond, btnSetKarat,
          btnSetQuantity, btnSetSize, diamondRow, ivClose, ivDrop, ivDropdiamond, ivDropkarat,
          karatRow, llDiamond, llKarat, llQuantity, llSize, llhrader, llrefno, popupQuantity,
          popupRefno, popupSelectedDiamond, popupSelectedKarat, popupSelectedSize, quantityRow,
          selectedDiamondLabel, selectedKaratLabel, selectedQuantityLabel, selectedSizeLabel,
          sizeRow, title);
    }
    // id here is always one of the 24 checked ids, since only their failures break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
