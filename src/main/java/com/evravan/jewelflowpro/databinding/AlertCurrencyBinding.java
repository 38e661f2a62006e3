/*
 * Binds the alert_currency layout, a LinearLayout root with a RecyclerView and a title TextView,
 * to typed fields. The inflate overloads create the tree and delegate to bind. bind requires both
 * child views and otherwise throws NullPointerException naming the first one missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class AlertCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TextView alertTitle;

  private AlertCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.alertTitle = alertTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachment is requested it happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.alert_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCurrencyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // alertRecyclerView is checked before alertTitle, so if both are absent the message names
    // alertRecyclerView.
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

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new AlertCurrencyBinding((LinearLayout) rootView, alertRecyclerView, alertTitle);
    }
    // The resource name, not the raw int id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
