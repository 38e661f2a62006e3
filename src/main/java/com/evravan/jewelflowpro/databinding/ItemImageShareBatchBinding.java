/*
 * Binds the item_image_share_batch layout: a LinearLayout root containing a divider View, an
 * ImageView iv_check, an inner LinearLayout layout_item and a TextView tv_title. inflate produces
 * the root and passes it to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * as mainLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemImageShareBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view type that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * The root itself, set by casting rather than by a lookup, so getRoot and mainLayout return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemImageShareBatchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCheck, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.layoutItem = layoutItem;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageShareBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageShareBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind receives the layout's root. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_image_share_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageShareBatchBinding bind(@NonNull View rootView) {
    // Missing identifiers, which should be treated as an error.
    int missingId;
    // Every failing lookup writes its id to missingId before breaking. The error path below
    // therefore always knows which view was absent.
    missingId: {
      int id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        missingId = id;
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after divider, iv_check and layout_item were found. A missing
      // earlier child is reported first.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        missingId = id;
        break missingId;
      }

      return new ItemImageShareBatchBinding((LinearLayout) rootView, divider, ivCheck, layoutItem,
          mainLayout, tvTitle);
    }
    // Only the first absent id is named; for example, a missing tv_title yields a message ending
    // in :id/tv_title.
    String missingId2 = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
