/*
 * Binds the item_first_level layout, whose RelativeLayout root holds an arrow ImageView, an
 * AppCompatCheckBox, a count TextView, a LinearLayout row and a node-name TextView. inflate builds
 * the tree and hands it to bind. bind looks up arrow_img, checkBox, count, ll_row and
 * node_name_view in that order and returns a binding only when all five are present. Any absent id
 * ends the search with a NullPointerException naming that id. The four- and five-level item
 * bindings bind the same five ids and types; only the inflated layout differs.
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

public final class ItemFirstLevelBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind, cast to RelativeLayout once every
   * child was found.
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

  private ItemFirstLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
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
  public static ItemFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the layout's root. attachToParent
    // set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstLevelBinding bind(@NonNull View rootView) {
    // Missing identifiers, which should be treated as an error.
    int missingId;
    // A null from any lookup stores its id in missingId and jumps past the return to the error
    // path. The order of lookups decides which id is reported when several are missing.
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

      // A root that is not a RelativeLayout fails here with ClassCastException, after all five
      // lookups succeeded.
      return new ItemFirstLevelBinding((RelativeLayout) rootView, arrowImg, checkBox, count, llRow,
          nodeNameView);
    }
    // The message ends in the entry name, for example :id/ll_row when the row is the first absent
    // child.
    String missingId2 = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
