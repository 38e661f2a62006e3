/*
 * Binds a gold-rate layout with separate buy and sell headings to typed fields. The layout holds a
 * reload button, a divider view, containers, a rate RecyclerView, a SwipeRefreshLayout and several
 * text views. inflate builds the tree and passes it to bind. bind resolves each child by id in a
 * fixed order and throws, naming the first one it cannot find. The root itself is exposed twice,
 * through getRoot and through llGoldRatesMain, because it is taken by casting rather than by
 * lookup.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityGoldRateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibReloadRates;

  /**
   * Bound as a plain View, so any view class under the line1 id satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llContact;

  /**
   * This refers to the same object as rootView, so changes made through either one affect the same
   * view.
   */
  @NonNull
  public final LinearLayout llGoldRatesMain;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvGoldRateList;

  @NonNull
  public final SwipeRefreshLayout spLayout;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSellTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order of the 14 parameters mirrors the field order. bind passes the root twice, once as
   * rootView and once as llGoldRatesMain.
   */
  private ActivityGoldRateNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull View line1, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llGoldRatesMain, @NonNull LinearLayout llHeading,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvGoldRateList,
      @NonNull SwipeRefreshLayout spLayout, @NonNull TextView tvBuyTitle,
      @NonNull TextView tvContactLabel, @NonNull TextView tvDate, @NonNull TextView tvSellTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.line1 = line1;
    this.llContact = llContact;
    this.llGoldRatesMain = llGoldRatesMain;
    this.llHeading = llHeading;
    this.llInfo = llInfo;
    this.rvGoldRateList = rvGoldRateList;
    this.spLayout = spLayout;
    this.tvBuyTitle = tvBuyTitle;
    this.tvContactLabel = tvContactLabel;
    this.tvDate = tvDate;
    this.tvSellTitle = tvSellTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind gets the new root rather than the parent. A
    // true attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_gold_rate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRateNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so a break leaves the first missing id for the message.
    // The llGoldRatesMain step sets no id, because it cannot fail that way.
    missingId: {
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = ViewBindings.findChildViewById(rootView, id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.line1;
      // A successful lookup returns whatever view carries this id, since any view class fits the
      // declared type.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own id could never be
      // found. The root is therefore cast directly, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llGoldRatesMain = (LinearLayout) rootView;

      // If llHeading is absent, the exception names llHeading. The id is reassigned only on this
      // line, so the missing-view message stays correct even after the llGoldRatesMain step.
      id = R.id.llHeading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_gold_rate_list;
      RecyclerView rvGoldRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldRateList == null) {
        break missingId;
      }

      id = R.id.sp_layout;
      SwipeRefreshLayout spLayout = ViewBindings.findChildViewById(rootView, id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvContactLabel;
      TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSellTitle;
      TextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point every lookup has succeeded. The first argument repeats the root cast, which
      // cannot fail here because the llGoldRatesMain step already cast the same object.
      return new ActivityGoldRateNewBinding((LinearLayout) rootView, ibReloadRates, line1,
          llContact, llGoldRatesMain, llHeading, llInfo, rvGoldRateList, spLayout, tvBuyTitle,
          tvContactLabel, tvDate, tvSellTitle, tvTitle);
    }
    // Only a break reaches this line, so id is one of the eleven looked-up ids and never refers to
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
