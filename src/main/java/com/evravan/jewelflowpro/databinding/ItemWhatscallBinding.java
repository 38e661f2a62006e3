/*
 * Binds the item_whatscall layout, a LinearLayout row with a divider, an inner item LinearLayout,
 * a title label and a subtitle label. inflate creates the tree and bind checks for the children by
 * id in order, returning an instance that holds them. If any child is missing, bind throws an
 * exception that names it. mainLayout is the root itself rather than a looked-up child, so it and
 * getRoot() refer to one view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemWhatscallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWhatscallBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutItem = layoutItem;
    this.mainLayout = mainLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatscallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatscallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's LayoutParams and leaves the
    // root as the value bind receives. attachToParent set with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_whatscall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatscallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so a break carries the id of the first view that
    // came back null.
    missingId: {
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

      // The root is reused as mainLayout with no lookup. It must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWhatscallBinding((LinearLayout) rootView, divider, layoutItem, mainLayout,
          tvSubtitle, tvTitle);
    }
    // Reached only after a failed lookup. The resource name of the held id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
