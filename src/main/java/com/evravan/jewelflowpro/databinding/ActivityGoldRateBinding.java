/*
 * Binds the gold-rate screen's layout to typed fields. The layout holds a reload image button, two
 * linear containers, a RecyclerView for the rate list, a SwipeRefreshLayout, and five text views
 * for contacts, date, location and title. Callers obtain an instance through inflate, which passes
 * the freshly built tree to bind, or through bind on a tree they already have. bind resolves the
 * ten views in a fixed order, stops at the first absent one, and throws an exception that names
 * it. Otherwise it passes all ten, together with the root, to the private constructor.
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

public final class ActivityGoldRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The reload button and the swipe layout are separate fields, so a screen can wire both to the
   * same refresh action independently.
   */
  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvRateList;

  @NonNull
  public final SwipeRefreshLayout spLayout;

  @NonNull
  public final TextView tvChainHouseContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * The name matches the resource id tv_rohtak_chain_contact as it stands in the layout.
   */
  @NonNull
  public final TextView tvRohtakChainContact;

  @NonNull
  public final TextView tvTitle;

  private ActivityGoldRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView rvRateList,
      @NonNull SwipeRefreshLayout spLayout, @NonNull TextView tvChainHouseContact,
      @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvRohtakChainContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.llContact = llContact;
    this.llInfo = llInfo;
    this.rvRateList = rvRateList;
    this.spLayout = spLayout;
    this.tvChainHouseContact = tvChainHouseContact;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvRohtakChainContact = tvRohtakChainContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives its root. When attaching is asked for,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gold_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRateBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves the failing id in place. For example,
    // if ib_reload_rates and ll_contact are found but ll_info is not, the message names ll_info
    // and the remaining seven views go unsearched.
    missingId: {
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = ViewBindings.findChildViewById(rootView, id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_rate_list;
      RecyclerView rvRateList = ViewBindings.findChildViewById(rootView, id);
      if (rvRateList == null) {
        break missingId;
      }

      // Each lookup searches only the root's children and their descendants. A view with this id
      // placed as the root itself would not be found here.
      id = R.id.sp_layout;
      SwipeRefreshLayout spLayout = ViewBindings.findChildViewById(rootView, id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.tv_chain_house_contact;
      TextView tvChainHouseContact = ViewBindings.findChildViewById(rootView, id);
      if (tvChainHouseContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rohtak_chain_contact;
      TextView tvRohtakChainContact = ViewBindings.findChildViewById(rootView, id);
      if (tvRohtakChainContact == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element has
      // another type.
      return new ActivityGoldRateBinding((LinearLayout) rootView, ibReloadRates, llContact, llInfo,
          rvRateList, spLayout, tvChainHouseContact, tvDate, tvLocation, tvRohtakChainContact,
          tvTitle);
    }
    // getResourceName converts the numeric id into its resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
