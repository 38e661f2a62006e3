/*
 * Exposes a from/to range input row: a LinearLayout root with two EditTexts and their two TextView
 * labels. inflate builds the row and hands it to bind. bind checks etFrom and etTo, casts the root
 * as filterRangeView, then checks tv_from and tv_to, throwing a NullPointerException that names
 * the first child absent. The binding holds references only and does not read or compare the
 * entered values.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class RangeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  /**
   * Same object as the private root, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout filterRangeView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private RangeFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etFrom,
      @NonNull EditText etTo, @NonNull LinearLayout filterRangeView, @NonNull TextView tvFrom,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.filterRangeView = filterRangeView;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.range_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // etFrom is resolved first, so a layout missing both inputs reports etFrom.
      id = R.id.etFrom;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      // The cast sits between the input and label lookups. With a root that is not a LinearLayout,
      // a missing input is still reported by name, but a missing label is masked by the
      // ClassCastException.
      LinearLayout filterRangeView = (LinearLayout) rootView;

      // The label ids use underscores while the input ids use camelCase, so error messages show
      // both spellings.
      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new RangeFilterLayoutBinding((LinearLayout) rootView, etFrom, etTo, filterRangeView,
          tvFrom, tvTo);
    }
    // For example, a row with both inputs and tv_from but no tv_to arrives here with id
    // R.id.tv_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
