/*
 * Binds the featrured_header layout, a RelativeLayout root whose children are found by id: an
 * ImageButton, an ImageView, two plain Views, a LinearLayout, two TextViews and a Button. inflate
 * produces the tree and bind resolves the children one by one in field order. It returns a binding
 * once all eight are found, or throws with the first absent id. mainView is the root itself rather
 * than a child.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class FeatruredHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibReloadRates;

  @NonNull
  public final ImageView ivScrollIndicator;

  /**
   * line and space are typed as plain View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llheading;

  /**
   * Holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView mycatName;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final Button viewAllBtn;

  private FeatruredHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibReloadRates, @NonNull ImageView ivScrollIndicator,
      @NonNull View line, @NonNull LinearLayout llheading, @NonNull RelativeLayout mainView,
      @NonNull TextView mycatName, @NonNull View space, @NonNull TextView tvLabel,
      @NonNull Button viewAllBtn) {
    this.rootView = rootView;
    this.ibReloadRates = ibReloadRates;
    this.ivScrollIndicator = ivScrollIndicator;
    this.line = line;
    this.llheading = llheading;
    this.mainView = mainView;
    this.mycatName = mycatName;
    this.space = space;
    this.tvLabel = tvLabel;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatruredHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatruredHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater can create matching layout params without
    // adding the view. The one-argument inflate gives null and gets none.
    View root = inflater.inflate(R.layout.featrured_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatruredHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the exception always names the earliest absent view. If
      // ib_reload_rates and view_all_btn were both absent, only ib_reload_rates would be reported.
      id = R.id.ib_reload_rates;
      ImageButton ibReloadRates = ViewBindings.findChildViewById(rootView, id);
      if (ibReloadRates == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = ViewBindings.findChildViewById(rootView, id);
      if (llheading == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below it. A root
      // that is not a RelativeLayout throws ClassCastException here, after four children were
      // already found.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.mycat_name;
      TextView mycatName = ViewBindings.findChildViewById(rootView, id);
      if (mycatName == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_all_btn;
      // Declaring Button means a view of an unrelated class at view_all_btn throws
      // ClassCastException at this assignment instead of breaking out.
      Button viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      return new FeatruredHeaderBinding((RelativeLayout) rootView, ibReloadRates, ivScrollIndicator,
          line, llheading, mainView, mycatName, space, tvLabel, viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
