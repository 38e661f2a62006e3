/*
 * Holds typed references to the eight child views of the activity_retailer_list layout under a
 * RelativeLayout root. inflate builds the layout, optionally adds it to a container, and passes
 * the root to bind. bind looks each view up by ID in a fixed order and only then calls the private
 * constructor, so a returned binding never contains a null field. The first view that cannot be
 * found aborts binding with an exception naming its resource ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityRetailerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddRetailer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvRetailerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityRetailerListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddRetailer, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvRetailerList,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnAddRetailer = btnAddRetailer;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llBtn = llBtn;
    this.llSearch = llSearch;
    this.rvRetailerList = rvRetailerList;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; it delegates with a null parent, so the
    // root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: parent only supplies layout params here, and attaching is done
    // by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_retailer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the labelled block reports
    // the first view in field order that was not found.
    int id;
    missingId: {
      id = R.id.btn_Add_retailer;
      Button btnAddRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRetailer == null) {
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

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_retailer_list;
      RecyclerView rvRetailerList = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search covers only rootView's children and their descendants, so a view with the
      // toolbar ID elsewhere in the window is not picked up.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting to RelativeLayout makes a root of any other type throw ClassCastException.
      return new ActivityRetailerListBinding((RelativeLayout) rootView, btnAddRetailer, etSearch,
          ivSearchClose, llBtn, llSearch, rvRetailerList, toolbar, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as NullPointerException with its resource name, for example one
    // ending in id/tv_noData, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
