/*
 * Inflates the activity_search_select_client layout and exposes its root and the views under it as
 * typed, non-null fields. Both inflate overloads end in bind, which looks up every required view
 * by id and either builds the holder or throws an exception naming the first absent id. The fields
 * point into the inflated tree, so calls made through them act on the live views.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchSelectClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recycleClientList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDatanot;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private ActivitySearchSelectClientBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView recycleClientList, @NonNull Toolbar toolbar,
      @NonNull TextView tvDatanot) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llSearch = llSearch;
    this.mainLayout = mainLayout;
    this.recycleClientList = recycleClientList;
    this.toolbar = toolbar;
    this.tvDatanot = tvDatanot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the parent only supplies
    // layout params and bind receives the layout's own root; attachToParent true with a null
    // parent calls addView on null and throws.
    View root = inflater.inflate(R.layout.activity_search_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSelectClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // findChildViewById only searches inside the root, so mainLayout is the root itself, the
      // same object as rootView; because this cast runs before the later lookups, a root of
      // another type throws ClassCastException even when a later id is missing too.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.recycle_client_list;
      RecyclerView recycleClientList = ViewBindings.findChildViewById(rootView, id);
      if (recycleClientList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_datanot;
      TextView tvDatanot = ViewBindings.findChildViewById(rootView, id);
      if (tvDatanot == null) {
        break missingId;
      }

      return new ActivitySearchSelectClientBinding((RelativeLayout) rootView, etSearch,
          ivSearchClose, llSearch, mainLayout, recycleClientList, toolbar, tvDatanot);
    }
    // Only reached through a break, so id holds the first lookup that came back null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
