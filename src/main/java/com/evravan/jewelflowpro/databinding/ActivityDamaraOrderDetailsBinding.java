/*
 * Binds the activity_damara_order_details layout, rooted at a LinearLayout, to fields for a cancel
 * button, its container, a RecyclerView and an error TextView. inflate builds the tree and passes
 * its root to bind, which looks up the four child ids in order and throws a NullPointerException
 * naming the first one absent. mainLayout is not looked up but taken from the root itself.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityDamaraOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final TextView tvError;

  private ActivityDamaraOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull LinearLayout llBtn, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvOrderDetails, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llBtn = llBtn;
    this.mainLayout = mainLayout;
    this.rvOrderDetails = rvOrderDetails;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a true attachToParent then
    // calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_damara_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamaraOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the reported id: with btn_cancel and tv_error both absent, only btn_cancel
      // is named.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // mainLayout is the root cast, not a child lookup, so it can never be missing and is the
      // same object getRoot returns; a root of another type throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rvOrderDetails;
      RecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityDamaraOrderDetailsBinding((LinearLayout) rootView, btnCancel, llBtn,
          mainLayout, rvOrderDetails, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
