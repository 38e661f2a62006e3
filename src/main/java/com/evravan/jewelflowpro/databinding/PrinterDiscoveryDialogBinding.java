/*
 * Gives typed access to a dialog layout: a RelativeLayout root with a loader LinearLayout, a
 * ListView, a refresh ImageButton and a title LinearLayout. inflate creates the tree and hands it
 * to bind. bind looks up the four children in field order and throws a NullPointerException naming
 * the first one absent. Only after every lookup succeeds is the root cast and the instance built.
 * This class holds references only; it neither fills the list nor shows or hides the loader.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class PrinterDiscoveryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final ListView lstReceiveData;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final LinearLayout title;

  private PrinterDiscoveryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull ListView lstReceiveData,
      @NonNull ImageButton refreshBtn, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.lstReceiveData = lstReceiveData;
    this.refreshBtn = refreshBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterDiscoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for placing getRoot() in a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterDiscoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.printer_discovery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterDiscoveryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.lstReceiveData;
      ListView lstReceiveData = ViewBindings.findChildViewById(rootView, id);
      if (lstReceiveData == null) {
        break missingId;
      }

      // The resource id is spelled refresh_btn while the field is refreshBtn, so a rename must
      // track both spellings.
      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // title is bound as a LinearLayout container rather than a text view.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a wrong root type surfaces as a
      // ClassCastException, not as the missing-id error.
      return new PrinterDiscoveryDialogBinding((RelativeLayout) rootView, llLoader, lstReceiveData,
          refreshBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
