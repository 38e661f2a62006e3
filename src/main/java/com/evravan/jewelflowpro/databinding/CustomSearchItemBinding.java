/*
 * Binds the custom_search_item layout, a LinearLayout with a checkbox and two text views for an
 * item name and a count. bind looks up checkbox, drawer_itemCount and drawer_itemName in that
 * order and stops at the first one missing. The inflate overloads only create the root and hand it
 * to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

@SuppressWarnings("unused")
public final class CustomSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView drawerItemCount;

  @NonNull
  public final TextView drawerItemName;

  private CustomSearchItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView drawerItemCount, @NonNull TextView drawerItemName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.drawerItemCount = drawerItemCount;
    this.drawerItemName = drawerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching resolves the root's layout parameters.
    // addView below runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // When all three are present, the constructor receives the root cast to LinearLayout. Any
    // missing child sends control to the message below, with id still set to that child.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.drawer_itemCount;
      TextView drawerItemCount = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemCount == null) {
        break missingId;
      }

      id = R.id.drawer_itemName;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      return new CustomSearchItemBinding((LinearLayout) rootView, checkbox, drawerItemCount,
          drawerItemName);
    }
    // If only drawer_itemName is missing, the first two lookups pass and the message names
    // drawer_itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
