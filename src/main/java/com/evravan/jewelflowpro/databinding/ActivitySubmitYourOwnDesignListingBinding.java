/*
 * Inflates the activity_submit_your_own_design_listing layout and binds nine views beneath its
 * RelativeLayout root, among them two buttons, a search field with its close icon, a no-data panel
 * and a RecyclerView. Both inflate overloads finish in bind, which looks up each id in declaration
 * order and builds the holder only after every lookup succeeds. A missing id stops the search at
 * once and raises NullPointerException naming it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySubmitYourOwnDesignListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLast30days;

  @NonNull
  public final Button btnPastEnquiries;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed as RelativeLayout, so the view carrying the llSearch id must be a RelativeLayout or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleSyod;

  /**
   * Only bind calls this, after checking all nine views, so every public field is non-null once an
   * instance exists.
   */
  private ActivitySubmitYourOwnDesignListingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLast30days, @NonNull Button btnPastEnquiries, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout llNoData,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llTabs, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleSyod) {
    this.rootView = rootView;
    this.btnLast30days = btnLast30days;
    this.btnPastEnquiries = btnPastEnquiries;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.llTabs = llTabs;
    this.oopsImg = oopsImg;
    this.recycleSyod = recycleSyod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater drops the root element's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually so that bind always receives the layout's
    // own root; when attachToParent is true the parent must be non-null, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.activity_submit_your_own_design_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitYourOwnDesignListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnLast30days;
      Button btnLast30days = ViewBindings.findChildViewById(rootView, id);
      if (btnLast30days == null) {
        break missingId;
      }

      id = R.id.btnPastEnquiries;
      Button btnPastEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (btnPastEnquiries == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // The generic lookup casts to RelativeLayout at this assignment, so a different widget under
      // llSearch throws ClassCastException rather than breaking out to the missing-id message.
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_syod;
      RecyclerView recycleSyod = ViewBindings.findChildViewById(rootView, id);
      if (recycleSyod == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a RelativeLayout; this check
      // comes last, after all nine child lookups.
      return new ActivitySubmitYourOwnDesignListingBinding((RelativeLayout) rootView, btnLast30days,
          btnPastEnquiries, etSearch, ivSearchClose, llNoData, llSearch, llTabs, oopsImg,
          recycleSyod);
    }
    // For instance, if ll_tabs is absent but every earlier view exists, id equals R.id.ll_tabs
    // here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
