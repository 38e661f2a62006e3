/*
 * Holds typed references to the views of the alert_add_to_cw layout, whose root is a LinearLayout,
 * so callers can skip findViewById. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up six required views by id in a fixed order and stops at the first one absent.
 * The three nullable fields are looked up without any check. After construction the object only
 * hands out these views and holds no other state.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class AlertAddToCwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  /**
   * Nullable because bind stores whatever the lookup returns. Callers must null-check
   * quntityBlock, subProductHead and subProductNotes before using them.
   */
  @Nullable
  public final LinearLayout quntityBlock;

  @Nullable
  public final TextView subProductHead;

  @Nullable
  public final TextView subProductNotes;

  private AlertAddToCwBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull TextView alertTitle,
      @NonNull Button btnSubmit, @NonNull EditText etQuantity, @NonNull ImageView imgDec,
      @NonNull ImageView imgInc, @Nullable LinearLayout quntityBlock,
      @Nullable TextView subProductHead, @Nullable TextView subProductNotes) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.alertTitle = alertTitle;
    this.btnSubmit = btnSubmit;
    this.etQuantity = etQuantity;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.quntityBlock = quntityBlock;
    this.subProductHead = subProductHead;
    this.subProductNotes = subProductNotes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddToCwBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false. The root is not attached and
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddToCwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, even when attachToParent is true. Inflating with true would
    // return parent rather than the new root, and bind needs the root. parent is still passed so
    // its layout parameters apply.
    View root = inflater.inflate(R.layout.alert_add_to_cw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddToCwBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Each required lookup breaks out of this labeled block on null, which skips the return. If
    // several views are absent, only the first in this order is reported: alertRecyclerView,
    // alertTitle, btnSubmit, etQuantity, img_dec, img_inc.
    missingId: {
      id = R.id.alertRecyclerView;
      RecyclerView alertRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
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

      // These views are optional and may be null.
      LinearLayout quntityBlock = ViewBindings.findChildViewById(rootView, R.id.quntity_block);

      TextView subProductHead = ViewBindings.findChildViewById(rootView, R.id.sub_product_head);

      TextView subProductNotes = ViewBindings.findChildViewById(rootView, R.id.sub_product_notes);

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new AlertAddToCwBinding((LinearLayout) rootView, alertRecyclerView, alertTitle,
          btnSubmit, etQuantity, imgDec, imgInc, quntityBlock, subProductHead, subProductNotes);
    }
    // Reached only through a break, with id still naming the missing view. getResourceName turns
    // the int into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
