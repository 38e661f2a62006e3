/*
 * Holds typed references to the views of the itemcard_orders_mainnew layout: a CardView root with
 * order text fields and two LinearLayouts. An instance comes either from an inflate overload,
 * which inflates the layout and passes the new root to bind, or from bind called directly on a
 * view inflated elsewhere. bind looks up every child once and stores it in a final field, so later
 * code reads the views without searching again. Creation is all or nothing: a missing child or a
 * root that is not a CardView makes bind throw instead of returning a partial binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemcardOrdersMainnewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView crinumText;

  @NonNull
  public final TextView distributor;

  /**
   * The same object as rootView. bind casts the root itself instead of searching for a child, so
   * this field and getRoot() return one CardView.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final LinearLayout llLabelValuesfiliize;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView retailer;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only way to get an instance, and each field has been checked for null
   * before it is stored.
   */
  private ItemcardOrdersMainnewBinding(@NonNull CardView rootView, @NonNull TextView crinumText,
      @NonNull TextView distributor, @NonNull CardView itemCard,
      @NonNull LinearLayout llLabelValues, @NonNull LinearLayout llLabelValuesfiliize,
      @NonNull TextView orderDate, @NonNull TextView orderName, @NonNull TextView orderNo,
      @NonNull TextView retailer, @NonNull TextView sessionName, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.crinumText = crinumText;
    this.distributor = distributor;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.llLabelValuesfiliize = llLabelValuesfiliize;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.retailer = retailer;
    this.sessionName = sessionName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a root that has no parent. LayoutInflater then has no
    // parent to build LayoutParams from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build matching LayoutParams, and
    // attaching happens below through addView. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemcard_orders_mainnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersMainnewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before it searches, so a failed check leaves id holding exactly the view
    // that was absent. Checks run top to bottom, so when several views are missing only the first
    // one is reported.
    missingId: {
      id = R.id.crinum_text;
      TextView crinumText = ViewBindings.findChildViewById(rootView, id);
      if (crinumText == null) {
        break missingId;
      }

      id = R.id.distributor;
      TextView distributor = ViewBindings.findChildViewById(rootView, id);
      if (distributor == null) {
        break missingId;
      }

      // No lookup is needed because the root is the card. If rootView is not a CardView, this cast
      // throws a ClassCastException instead of the missing-view error.
      CardView itemCard = (CardView) rootView;

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = ViewBindings.findChildViewById(rootView, id);
      if (llLabelValues == null) {
        break missingId;
      }

      id = R.id.llLabelValuesfiliize;
      LinearLayout llLabelValuesfiliize = ViewBindings.findChildViewById(rootView, id);
      if (llLabelValuesfiliize == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.retailer;
      TextView retailer = ViewBindings.findChildViewById(rootView, id);
      if (retailer == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemcardOrdersMainnewBinding((CardView) rootView, crinumText, distributor,
          itemCard, llLabelValues, llLabelValuesfiliize, orderDate, orderName, orderNo, retailer,
          sessionName, statusText);
    }
    // getResourceName turns the int id into its full "package:type/name" form for the message, and
    // throws Resources.NotFoundException if the id is unknown. This local shares the label's name,
    // which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
