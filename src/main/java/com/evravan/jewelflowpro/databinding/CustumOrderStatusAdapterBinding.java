/*
 * Binds the custum_order_status_adapter layout, a LinearLayout with two text views for an order
 * status name and its count. bind finds tvOrderStatusCount first, then tvOrderStatusName, and
 * throws, naming the first one absent. inflate only creates the root and passes it to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

@SuppressWarnings("unused")
public final class CustumOrderStatusAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatusCount;

  @NonNull
  public final TextView tvOrderStatusName;

  private CustumOrderStatusAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderStatusCount, @NonNull TextView tvOrderStatusName) {
    this.rootView = rootView;
    this.tvOrderStatusCount = tvOrderStatusCount;
    this.tvOrderStatusName = tvOrderStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching happens below when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custum_order_status_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumOrderStatusAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The count view is searched before the name view, so a layout missing both reports
    // tvOrderStatusCount.
    missingId: {
      id = R.id.tvOrderStatusCount;
      TextView tvOrderStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusCount == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusName;
      TextView tvOrderStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; another root type throws
      // ClassCastException here.
      return new CustumOrderStatusAdapterBinding((LinearLayout) rootView, tvOrderStatusCount,
          tvOrderStatusName);
    }
    // For example, with tvOrderStatusName absent, id holds that id and the message ends in
    // id/tvOrderStatusName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
