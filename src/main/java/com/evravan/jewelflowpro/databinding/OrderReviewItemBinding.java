/*
 * Binds order_review_item, a CardView layout with tv_title and tv_pcs TextViews plus gross, net
 * and stone weight groups. Each weight group contributes three fields: an ll_* LinearLayout and a
 * tv_*_label and tv_*_value TextView. bind checks eleven child ids in field order and reuses the
 * root itself as mainLayout. The first missing id aborts with a NullPointerException naming it, so
 * a returned binding never has a null field.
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

public final class OrderReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llGrossWt;

  @NonNull
  public final LinearLayout llNetWt;

  @NonNull
  public final LinearLayout llStoneWt;

  /**
   * Same object as getRoot(), assigned from the cast root rather than looked up by id.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView tvGrossWtLabel;

  @NonNull
  public final TextView tvGrossWtValue;

  @NonNull
  public final TextView tvNetWtLabel;

  @NonNull
  public final TextView tvNetWtValue;

  @NonNull
  public final TextView tvPcs;

  @NonNull
  public final TextView tvStoneWtLabel;

  @NonNull
  public final TextView tvStoneWtValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after all eleven lookups have
   * succeeded.
   */
  private OrderReviewItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llGrossWt,
      @NonNull LinearLayout llNetWt, @NonNull LinearLayout llStoneWt, @NonNull CardView mainLayout,
      @NonNull TextView tvGrossWtLabel, @NonNull TextView tvGrossWtValue,
      @NonNull TextView tvNetWtLabel, @NonNull TextView tvNetWtValue, @NonNull TextView tvPcs,
      @NonNull TextView tvStoneWtLabel, @NonNull TextView tvStoneWtValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llGrossWt = llGrossWt;
    this.llNetWt = llNetWt;
    this.llStoneWt = llStoneWt;
    this.mainLayout = mainLayout;
    this.tvGrossWtLabel = tvGrossWtLabel;
    this.tvGrossWtValue = tvGrossWtValue;
    this.tvNetWtLabel = tvNetWtLabel;
    this.tvNetWtValue = tvNetWtValue;
    this.tvPcs = tvPcs;
    this.tvStoneWtLabel = tvStoneWtLabel;
    this.tvStoneWtValue = tvStoneWtValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. If inflate attached the view itself, it would return
    // parent, and bind would then search parent's tree and cast parent to CardView.
    View root = inflater.inflate(R.layout.order_review_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ll_gross_wt;
      LinearLayout llGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (llGrossWt == null) {
        break missingId;
      }

      id = R.id.ll_net_wt;
      LinearLayout llNetWt = ViewBindings.findChildViewById(rootView, id);
      if (llNetWt == null) {
        break missingId;
      }

      id = R.id.ll_stone_wt;
      LinearLayout llStoneWt = ViewBindings.findChildViewById(rootView, id);
      if (llStoneWt == null) {
        break missingId;
      }

      // The cast happens between lookups, so a non-CardView root passes the three ll_* checks and
      // then fails with ClassCastException.
      CardView mainLayout = (CardView) rootView;

      id = R.id.tv_gross_wt_label;
      TextView tvGrossWtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_gross_wt_value;
      TextView tvGrossWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWtValue == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_label;
      TextView tvNetWtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_net_wt_value;
      TextView tvNetWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWtValue == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If tv_pcs and tv_title were both missing, the
      // message would name tv_pcs, because the block is left at the first gap.
      id = R.id.tv_pcs;
      TextView tvPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvPcs == null) {
        break missingId;
      }

      id = R.id.tv_stone_wt_label;
      TextView tvStoneWtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneWtLabel == null) {
        break missingId;
      }

      id = R.id.tv_stone_wt_value;
      TextView tvStoneWtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneWtValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve view arguments have only three types, so a reordering here would still compile
      // yet could wire a label TextView into a value field. Keep this list in the constructor's
      // order.
      return new OrderReviewItemBinding((CardView) rootView, llGrossWt, llNetWt, llStoneWt,
          mainLayout, tvGrossWtLabel, tvGrossWtValue, tvNetWtLabel, tvNetWtValue, tvPcs,
          tvStoneWtLabel, tvStoneWtValue, tvTitle);
    }
    // Resolves the id that stopped the lookups into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
