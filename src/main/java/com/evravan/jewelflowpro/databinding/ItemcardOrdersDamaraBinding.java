/*
 * Binds the itemcard_orders_damara layout, an order card, to typed fields. Its CardView root
 * contains a label-values LinearLayout and text labels for order date, order name, order number
 * and session name. inflate creates the tree and passes its root to bind. bind reuses the root as
 * itemCard, then looks up the five children by id in order. It returns an instance holding them,
 * or throws an exception naming the first missing child. itemCard and getRoot() therefore point to
 * one CardView.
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

public final class ItemcardOrdersDamaraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView sessionName;

  private ItemcardOrdersDamaraBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull LinearLayout llLabelValues, @NonNull TextView orderDate,
      @NonNull TextView orderName, @NonNull TextView orderNo, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's root layout attributes that rely on a parent's LayoutParams
    // are not applied, and the caller must attach the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added by hand afterwards so that bind
    // always gets the card. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.itemcard_orders_damara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersDamaraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for itemCard because it is the root. The cast fails with
      // ClassCastException before any child check if the root is not a CardView.
      CardView itemCard = (CardView) rootView;

      // id is overwritten before every lookup, so a break leaves it holding the id of the view
      // that was null, checked in this order.
      id = R.id.llLabelValues;
      LinearLayout llLabelValues = ViewBindings.findChildViewById(rootView, id);
      if (llLabelValues == null) {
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

      id = R.id.session_name;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      return new ItemcardOrdersDamaraBinding((CardView) rootView, itemCard, llLabelValues, orderDate,
          orderName, orderNo, sessionName);
    }
    // Reached only from a break. The resource name of the failing id, such as the session_name
    // entry, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
