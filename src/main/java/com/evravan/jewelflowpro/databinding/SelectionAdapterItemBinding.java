/*
 * Wraps the selection_adapter_item layout, a CardView holding a select button, an image and four
 * text values, in one object with a typed final field per child view. Both inflate overloads end
 * in bind, and bind also accepts a root inflated elsewhere. bind resolves every child by id before
 * the private constructor runs, so any instance it returns has all six views set, and a missing
 * view ends in an exception instead.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SelectionAdapterItemBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which meets the ViewBinding contract with the
   * concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView diaValue;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemCodeValue;

  @NonNull
  public final TextView stoneValue;

  @NonNull
  public final TextView wtValue;

  private SelectionAdapterItemBinding(@NonNull CardView rootView, @NonNull Button btnSelect,
      @NonNull TextView diaValue, @NonNull ImageView img, @NonNull TextView itemCodeValue,
      @NonNull TextView stoneValue, @NonNull TextView wtValue) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.diaValue = diaValue;
    this.img = img;
    this.itemCodeValue = itemCodeValue;
    this.stoneValue = stoneValue;
    this.wtValue = wtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // addView below does the attaching. Passing attachToParent true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.selection_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the failed view: a root with
    // btn_select but no dia_value stops at the second check and reports dia_value.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.dia_value;
      TextView diaValue = ViewBindings.findChildViewById(rootView, id);
      if (diaValue == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_code_value;
      TextView itemCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeValue == null) {
        break missingId;
      }

      id = R.id.stone_value;
      TextView stoneValue = ViewBindings.findChildViewById(rootView, id);
      if (stoneValue == null) {
        break missingId;
      }

      id = R.id.wt_value;
      TextView wtValue = ViewBindings.findChildViewById(rootView, id);
      if (wtValue == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a CardView.
      return new SelectionAdapterItemBinding((CardView) rootView, btnSelect, diaValue, img,
          itemCodeValue, stoneValue, wtValue);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
