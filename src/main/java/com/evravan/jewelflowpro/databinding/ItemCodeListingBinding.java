/*
 * Binds the item_code_listing layout: a RelativeLayout root with a LinearLayout bg, an ImageButton
 * delete_icon, and the TextViews delete_text and tv_code. Both inflate overloads end in bind,
 * which looks the four children up in that order. bind stops at the first one that is absent and
 * throws a NullPointerException carrying its resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemCodeListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageButton deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView tvCode;

  private ItemCodeListingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bg,
      @NonNull ImageButton deleteIcon, @NonNull TextView deleteText, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.bg = bg;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, so bind sees the RelativeLayout root
    // itself. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_code_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeListingBinding bind(@NonNull View rootView) {
    // Missing identifiers, which should be treated as an error.
    int missingId;
    // Each lookup that returns null records its id in missingId and breaks out of this block. Only
    // a full pass with all four found reaches the constructor.
    missingId: {
      int id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.delete_icon;
      ImageButton deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        missingId = id;
        break missingId;
      }

      // The cast happens after all lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new ItemCodeListingBinding((RelativeLayout) rootView, bg, deleteIcon, deleteText,
          tvCode);
    }
    // The numeric id becomes a readable name such as one ending in :id/delete_icon, so the
    // exception shows which view the layout lacks.
    String missingId2 = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
