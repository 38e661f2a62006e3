/*
 * Binds the item_user layout to typed fields. The layout is a LinearLayout row holding a check
 * box, a divider, an inner item LinearLayout and a title label. inflate builds the tree and passes
 * its root to bind, which resolves the children by id in a fixed order. If any child is absent,
 * bind throws an exception naming the first missing one. mainLayout is never looked up: it is the
 * root itself, so it and getRoot() return the same object.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxuser;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxuser,
      @NonNull View divider, @NonNull LinearLayout layoutItem, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxuser = checkboxuser;
    this.divider = divider;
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
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but attached by hand afterwards, so
    // bind always gets the item's own root. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the failure branch below report exactly which view was
    // not found.
    missingId: {
      id = R.id.checkboxuser;
      CheckBox checkboxuser = ViewBindings.findChildViewById(rootView, id);
      if (checkboxuser == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // No id lookup happens here because the root doubles as mainLayout. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUserBinding((LinearLayout) rootView, checkboxuser, divider, layoutItem,
          mainLayout, tvTitle);
    }
    // Only reachable via break. id still holds the value from the lookup that returned null, e.g.
    // R.id.tv_title if only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
