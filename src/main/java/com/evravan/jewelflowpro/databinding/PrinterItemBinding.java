/*
 * Binds a LinearLayout row holding two TextViews, PrinterName and Target. inflate builds the row
 * and passes it to bind. bind resolves PrinterName, then Target, and throws a NullPointerException
 * naming the first one missing. The root is cast only after both lookups succeed.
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

public final class PrinterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public field names keep the capitalised resource ids exactly, so R.id.PrinterName and this
   * field share one spelling.
   */
  @NonNull
  public final TextView PrinterName;

  @NonNull
  public final TextView Target;

  private PrinterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView PrinterName,
      @NonNull TextView Target) {
    this.rootView = rootView;
    this.PrinterName = PrinterName;
    this.Target = Target;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.printer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.PrinterName;
      TextView PrinterName = ViewBindings.findChildViewById(rootView, id);
      if (PrinterName == null) {
        break missingId;
      }

      id = R.id.Target;
      TextView Target = ViewBindings.findChildViewById(rootView, id);
      if (Target == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout then throws a
      // ClassCastException.
      return new PrinterItemBinding((LinearLayout) rootView, PrinterName, Target);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
