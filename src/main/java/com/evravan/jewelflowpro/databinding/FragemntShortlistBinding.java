/*
 * Gives typed access to the shortlist screen's layout under a LinearLayout root. inflate expands
 * R.layout.fragemnt_shortlist and hands the root to bind. bind looks up six child views in a fixed
 * order and either builds an instance holding them all or throws for the first one it cannot find.
 * The constructor is private, so every instance comes from bind and every field is non-null.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FragemntShortlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brawseProduct;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView rvShortList;

  @NonNull
  public final TextView tvemptyTxtShortlist;

  private FragemntShortlistBinding(@NonNull LinearLayout rootView, @NonNull Button brawseProduct,
      @NonNull Button btnConfirmOrder, @NonNull LinearLayout llNoData, @NonNull ImageView oopsImg,
      @NonNull RecyclerView rvShortList, @NonNull TextView tvemptyTxtShortlist) {
    this.rootView = rootView;
    this.brawseProduct = brawseProduct;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llNoData = llNoData;
    this.oopsImg = oopsImg;
    this.rvShortList = rvShortList;
    this.tvemptyTxtShortlist = tvemptyTxtShortlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntShortlistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntShortlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false because, when asked to attach, it would return the parent
    // instead of the inflated root that bind needs. Attaching happens below through addView.
    // parent is still passed so the root gets layout params suited to that container. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragemnt_shortlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntShortlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block exits on the first null lookup, and only a full pass reaches the return
    // inside it. Example: if brawse_product is found but btnConfirmOrder is not, id still holds
    // R.id.btnConfirmOrder at the break, so the message names that id.
    missingId: {
      id = R.id.brawse_product;
      Button brawseProduct = ViewBindings.findChildViewById(rootView, id);
      if (brawseProduct == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.rvShortList;
      RecyclerView rvShortList = ViewBindings.findChildViewById(rootView, id);
      if (rvShortList == null) {
        break missingId;
      }

      id = R.id.tvempty_txt_shortlist;
      TextView tvemptyTxtShortlist = ViewBindings.findChildViewById(rootView, id);
      if (tvemptyTxtShortlist == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragemntShortlistBinding((LinearLayout) rootView, brawseProduct, btnConfirmOrder,
          llNoData, oopsImg, rvShortList, tvemptyTxtShortlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
