/*
 * Holds typed references to the views of the client list screen: a ListView, an edit box, a title,
 * a create-new label and an empty-state text, all under a RelativeLayout root. Both inflate
 * overloads end in bind, and callers that already have an inflated view call bind directly. bind
 * looks up each required child by id and throws if any is absent, so an instance it returns has
 * every field set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Instances are built only through bind, because the constructor is private.
 */
public final class ClientlistlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView List;

  @NonNull
  public final TextView createnew;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final TextView notext;

  private ClientlistlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView List,
      @NonNull TextView createnew, @NonNull EditText editBox, @NonNull TextView listtitle,
      @NonNull TextView notext) {
    this.rootView = rootView;
    this.List = List;
    this.createnew = createnew;
    this.editBox = editBox;
    this.listtitle = listtitle;
    this.notext = notext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientlistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientlistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout params.
    // Attaching is left to the addView call below and happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.clientlistlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientlistlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.List;
      ListView List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      id = R.id.createnew;
      TextView createnew = ViewBindings.findChildViewById(rootView, id);
      if (createnew == null) {
        break missingId;
      }

      id = R.id.editBox;
      EditText editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = ViewBindings.findChildViewById(rootView, id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.notext;
      TextView notext = ViewBindings.findChildViewById(rootView, id);
      if (notext == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; a root of another type fails here
      // with a ClassCastException.
      return new ClientlistlayoutBinding((RelativeLayout) rootView, List, createnew, editBox,
          listtitle, notext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
