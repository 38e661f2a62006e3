/*
 * Binds the itemcard_syod_listing layout, a CardView with one status Button and a long set of
 * TextViews, to final fields that callers fill and read directly. The inflate overloads build the
 * view tree and always end in bind; bind can also wrap a tree inflated elsewhere. bind resolves
 * the children in a fixed sequence and stops at the first absent one, so a returned instance
 * always has every field set. The card root itself serves as both the root and the itemCard field,
 * so the two names refer to one view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemcardSyodListingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only Button among the fields. findChildViewById is generic, so if the view with id
   * btn_status is not a Button, the assignment in bind throws a ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView designNo;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView enqDate;

  @NonNull
  public final TextView enqDistributor;

  @NonNull
  public final TextView enqName;

  @NonNull
  public final TextView enqNo;

  @NonNull
  public final TextView enqRetailer;

  /**
   * Not a separate child: bind assigns the cast root here, so itemCard == getRoot().
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView karat;

  @NonNull
  public final TextView karigharCompany;

  @NonNull
  public final TextView karigharName;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView orderRefNo;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView stamp;

  @NonNull
  public final TextView totalWeight;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView weight;

  /**
   * Most parameters are TextView, so swapping two arguments here or at the call in bind still
   * compiles but silently wires a field to the wrong view. The argument order must match the field
   * list.
   */
  private ItemcardSyodListingBinding(@NonNull CardView rootView, @NonNull Button btnStatus,
      @NonNull TextView designNo, @NonNull TextView diamond, @NonNull TextView dueDate,
      @NonNull TextView enqDate, @NonNull TextView enqDistributor, @NonNull TextView enqName,
      @NonNull TextView enqNo, @NonNull TextView enqRetailer, @NonNull CardView itemCard,
      @NonNull TextView itemName, @NonNull TextView karat, @NonNull TextView karigharCompany,
      @NonNull TextView karigharName, @NonNull TextView length, @NonNull TextView orderRefNo,
      @NonNull TextView partyName, @NonNull TextView piece, @NonNull TextView refNo,
      @NonNull TextView remarks, @NonNull TextView size, @NonNull TextView stamp,
      @NonNull TextView totalWeight, @NonNull TextView tvCategory, @NonNull TextView weight) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.designNo = designNo;
    this.diamond = diamond;
    this.dueDate = dueDate;
    this.enqDate = enqDate;
    this.enqDistributor = enqDistributor;
    this.enqName = enqName;
    this.enqNo = enqNo;
    this.enqRetailer = enqRetailer;
    this.itemCard = itemCard;
    this.itemName = itemName;
    this.karat = karat;
    this.karigharCompany = karigharCompany;
    this.karigharName = karigharName;
    this.length = length;
    this.orderRefNo = orderRefNo;
    this.partyName = partyName;
    this.piece = piece;
    this.refNo = refNo;
    this.remarks = remarks;
    this.size = size;
    this.stamp = stamp;
    this.totalWeight = totalWeight;
    this.tvCategory = tvCategory;
    this.weight = weight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardSyodListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card. The caller must add getRoot() to a parent itself, for example from
    // a list adapter's view-creation step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardSyodListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LayoutParams come from parent while the caller still
    // decides on attachment. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.itemcard_syod_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardSyodListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the field names in alphabetical order. Example: if the layout lacks the view
    // with id karat, the searches from btn_status through item_name succeed, karat returns null,
    // the block exits with id still set to R.id.karat, and the exception names karat. The lookups
    // for karighar_company onward never run.
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.design_no;
      TextView designNo = ViewBindings.findChildViewById(rootView, id);
      if (designNo == null) {
        break missingId;
      }

      id = R.id.diamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.enq_date;
      TextView enqDate = ViewBindings.findChildViewById(rootView, id);
      if (enqDate == null) {
        break missingId;
      }

      id = R.id.enq_distributor;
      TextView enqDistributor = ViewBindings.findChildViewById(rootView, id);
      if (enqDistributor == null) {
        break missingId;
      }

      id = R.id.enq_name;
      TextView enqName = ViewBindings.findChildViewById(rootView, id);
      if (enqName == null) {
        break missingId;
      }

      id = R.id.enq_no;
      TextView enqNo = ViewBindings.findChildViewById(rootView, id);
      if (enqNo == null) {
        break missingId;
      }

      id = R.id.enq_retailer;
      TextView enqRetailer = ViewBindings.findChildViewById(rootView, id);
      if (enqRetailer == null) {
        break missingId;
      }

      // Taken from the root without a search. A root that is not a CardView throws a
      // ClassCastException here, before the remaining children are checked.
      CardView itemCard = (CardView) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.karat;
      TextView karat = ViewBindings.findChildViewById(rootView, id);
      if (karat == null) {
        break missingId;
      }

      id = R.id.karighar_company;
      TextView karigharCompany = ViewBindings.findChildViewById(rootView, id);
      if (karigharCompany == null) {
        break missingId;
      }

      id = R.id.karighar_name;
      TextView karigharName = ViewBindings.findChildViewById(rootView, id);
      if (karigharName == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.order_ref_no;
      TextView orderRefNo = ViewBindings.findChildViewById(rootView, id);
      if (orderRefNo == null) {
        break missingId;
      }

      id = R.id.party_name;
      TextView partyName = ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.ref_no;
      TextView refNo = ViewBindings.findChildViewById(rootView, id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.stamp;
      TextView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.total_weight;
      TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as itemCard, so both
      // constructor arguments are the same object.
      return new ItemcardSyodListingBinding((CardView) rootView, btnStatus, designNo, diamond,
          dueDate, enqDate, enqDistributor, enqName, enqNo, enqRetailer, itemCard, itemName, karat,
          karigharCompany, karigharName, length, orderRefNo, partyName, piece, refNo, remarks, size,
          stamp, totalWeight, tvCategory, weight);
    }
    // The message gives the resource name of the single id that failed, not a list of all missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
