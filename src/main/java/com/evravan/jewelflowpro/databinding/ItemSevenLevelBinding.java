/*
 * Binds the item_seven_level layout, a RelativeLayout root whose five required children are
 * arrow_img, checkBox, count, ll_row and node_name_view. bind searches for them in that order and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. The inflate overloads inflate the layout
 * unattached, add it to the parent if asked, and pass the root to bind.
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

public final class ItemSevenLevelBinding implements ViewBinding {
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

  private ItemSevenLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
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
  public static ItemSevenLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the item's own root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_seven_level, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenLevelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting. If checkBox and count were both absent, the break
      // happens at checkBox with id holding R.id.checkBox, and count is never looked up.
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.node_name_view;
      TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups pass, so a different root
      // type throws ClassCastException here.
      return new ItemSevenLevelBinding((RelativeLayout) rootView, arrowImg, checkBox, count, llRow,
          nodeNameView);
    }
    // The int id is mapped back to its package, type and entry name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
