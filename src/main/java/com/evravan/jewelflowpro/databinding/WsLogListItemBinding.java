/*
 * Binds the ws_log_list_item layout: a LinearLayout root, also exposed as mainLayout, with an
 * ImageView iv and a TextView tvLabel. inflate creates the row and bind finds the two children by
 * ID, failing on the first one absent.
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

public final class WsLogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup under the ID iv; if it is missing, the error names iv.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvLabel;

  private WsLogListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.iv = iv;
    this.mainLayout = mainLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The row is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ws_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLogListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taken from the root without a lookup. It sits between the two lookups, so it does not
      // change which ID is reported.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both children exist here, and the root and mainLayout are the same LinearLayout.
      return new WsLogListItemBinding((LinearLayout) rootView, iv, mainLayout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
