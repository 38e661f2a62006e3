/*
 * Binds the cat_header layout, whose root is a RelativeLayout, to five typed child references: two
 * ImageViews, a LinearLayout, a TextView and a plain View. Every inflation goes through bind,
 * which checks the children in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException whose message carries that view's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CatHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colExpBtn;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final LinearLayout llheading;

  @NonNull
  public final TextView mycatName;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View space;

  private CatHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colExpBtn,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout llheading,
      @NonNull TextView mycatName, @NonNull View space) {
    this.rootView = rootView;
    this.colExpBtn = colExpBtn;
    this.ivScrollIndicator = ivScrollIndicator;
    this.llheading = llheading;
    this.mycatName = mycatName;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cat_header, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; for
    // example, if col_exp_btn and iv_scroll_indicator resolve but llheading does not, the message
    // names llheading and no later view is searched.
    missingId: {
      id = R.id.col_exp_btn;
      ImageView colExpBtn = ViewBindings.findChildViewById(rootView, id);
      if (colExpBtn == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.llheading;
      LinearLayout llheading = ViewBindings.findChildViewById(rootView, id);
      if (llheading == null) {
        break missingId;
      }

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

      return new CatHeaderBinding((RelativeLayout) rootView, colExpBtn, ivScrollIndicator,
          llheading, mycatName, space);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
