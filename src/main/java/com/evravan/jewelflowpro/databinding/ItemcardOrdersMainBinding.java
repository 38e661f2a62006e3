/*
 * Binds the itemcard_orders_main layout, an order card, to typed view references. The layout has a
 * CardView root containing distributor and retailer labels, order date, name and number labels, a
 * session label, a label-values LinearLayout and an inner main LinearLayout. inflate builds the
 * tree and hands the root to bind. bind looks up eight children by id in a fixed order and takes
 * the root itself as itemCard. It returns an instance holding them all, or throws an exception
 * naming the first absent child. Unlike the item_user and item_whatscall bindings, mainLayout here
 * is a child found by id, not the root.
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

public final class ItemcardOrdersMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distributor;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llLabelValues;

  @NonNull
  public final LinearLayout mainLayout;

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

  private ItemcardOrdersMainBinding(@NonNull CardView rootView, @NonNull TextView distributor,
      @NonNull CardView itemCard, @NonNull LinearLayout llLabelValues,
      @NonNull LinearLayout mainLayout, @NonNull TextView orderDate, @NonNull TextView orderName,
      @NonNull TextView orderNo, @NonNull TextView retailer, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.distributor = distributor;
    this.itemCard = itemCard;
    this.llLabelValues = llLabelValues;
    this.mainLayout = mainLayout;
    this.orderDate = orderDate;
    this.orderName = orderName;
    this.orderNo = orderNo;
    this.retailer = retailer;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardOrdersMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the card detached, and root layout attributes needing a
    // parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardOrdersMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to give the root suitable LayoutParams. Attachment is explicit below so
    // that bind receives the card and not the parent. A true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.itemcard_orders_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardOrdersMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id. distributor is checked
      // first, so its absence is reported even if later views are also missing.
      id = R.id.distributor;
      TextView distributor = ViewBindings.findChildViewById(rootView, id);
      if (distributor == null) {
        break missingId;
      }

      // The root becomes itemCard without a lookup. Because this cast comes after the distributor
      // lookup, a missing distributor throws the missing-view exception before a wrong root type
      // could throw ClassCastException.
      CardView itemCard = (CardView) rootView;

      id = R.id.llLabelValues;
      LinearLayout llLabelValues = ViewBindings.findChildViewById(rootView, id);
      if (llLabelValues == null) {
        break missingId;
      }

      // mainLayout is searched for beneath the root rather than being the root, so the layout must
      // define a separate main_layout child.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      // The root is cast again for the rootView field, so rootView and itemCard hold the same
      // CardView.
      return new ItemcardOrdersMainBinding((CardView) rootView, distributor, itemCard, llLabelValues,
          mainLayout, orderDate, orderName, orderNo, retailer, sessionName);
    }
    // Reached only through a break. The held id is turned into its resource name; if, for example,
    // only the retailer label is missing, the message names the retailer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
