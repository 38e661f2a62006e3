/*
 * Exposes a selectable label/value row: a LinearLayout root with a CheckBox and two TextViews.
 * inflate builds the row and defers to bind. bind resolves cb_selected, tvLabel and tvValue in
 * that order and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name. The root itself is also exposed as llMain, so rootView and llMain are the same
 * object.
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

public final class PrintEstimateMateialListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private PrintEstimateMateialListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull LinearLayout llMain, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.llMain = llMain;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintEstimateMateialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached; the caller must attach getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintEstimateMateialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, so passing true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.print_estimate_mateial_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintEstimateMateialListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_selected;
      // The checkbox is looked up before the root is cast, so a missing cb_selected is reported by
      // name even when the root type is also wrong.
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // The row root doubles as llMain. A root that is not a LinearLayout throws a
      // ClassCastException here, before tvLabel is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new PrintEstimateMateialListItemBinding((LinearLayout) rootView, cbSelected, llMain,
          tvLabel, tvValue);
    }
    // A row missing only tvValue, for example, passes the first two checks and arrives here with
    // id equal to R.id.tvValue, which is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
