/*
 * Binds the item_five_level layout: a RelativeLayout root holding arrow_img, checkBox, count,
 * ll_row and node_name_view, typed as ImageView, AppCompatCheckBox, TextView, LinearLayout and
 * TextView. Both inflate overloads inflate this layout and pass its root to bind. bind resolves
 * the five children in that fixed order, returns a binding when all are found, and otherwise
 * throws a NullPointerException naming the first absent id. The field set and lookup sequence
 * match the first- and four-level item bindings.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemFiveLevelBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same view given to bind, not a child of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView nodeNameView;

  private ItemFiveLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView count, @NonNull LinearLayout llRow,
      @NonNull TextView nodeNameView) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.checkBox = checkBox;
    this.count = count;
    this.llRow = llRow;
    this.nodeNameView = nodeNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView performs the attach, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_five_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveLevelBinding bind(@NonNull View rootView) {
    // Missing identifiers, which should be treated as an error.
    int missingId;
    // Breaking out of this block skips the constructor call. missingId is set before every break,
    // so it always names the failed lookup.
    missingId: {
      int id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.node_name_view;
      TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameView == null) {
        missingId = id;
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after every child lookup has succeeded.
      return new ItemFiveLevelBinding((RelativeLayout) rootView, arrowImg, checkBox, count, llRow,
          nodeNameView);
    }
    // Only one id is reported even when several children are absent. With both count and ll_row
    // missing, the message names count because it is looked up first.
    String missingId2 = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
