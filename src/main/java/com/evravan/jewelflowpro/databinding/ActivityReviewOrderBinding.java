/*
 * Binds the views of the activity_review_order layout, whose LinearLayout root doubles as the
 * mainLayout field. inflate creates the tree and delegates to bind. bind finds four child views by
 * ID, reuses the root for mainLayout, and constructs the binding only when all lookups succeed;
 * otherwise it throws with the first missing ID.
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

public final class ActivityReviewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView reviewTextview;

  @NonNull
  public final RecyclerView rvOrderDetailsList;

  /**
   * bind passes the same object as rootView and mainLayout, so getRoot() and mainLayout refer to
   * one view.
   */
  private ActivityReviewOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout mainLayout,
      @NonNull TextView reviewTextview, @NonNull RecyclerView rvOrderDetailsList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.mainLayout = mainLayout;
    this.reviewTextview = reviewTextview;
    this.rvOrderDetailsList = rvOrderDetailsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below performs the one attach; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // mainLayout needs no lookup or null check, since findChildViewById searches below the root
      // rather than the root itself; id is reassigned here before any further break, so error
      // messages stay accurate.
      id = R.id.review_textview;
      TextView reviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextview == null) {
        break missingId;
      }

      id = R.id.rv_order_details_list;
      RecyclerView rvOrderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetailsList == null) {
        break missingId;
      }

      return new ActivityReviewOrderBinding((LinearLayout) rootView, btnSubmit, llBtn, mainLayout,
          reviewTextview, rvOrderDetailsList);
    }
    // Only a break reaches this; getResourceName converts the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
