/*
 * Wraps the nb_history_list_item layout in typed fields: a CardView root holding five TextViews
 * and one ImageView. Both inflate overloads end in bind, and bind is also the entry point for a
 * view inflated elsewhere, so every instance comes from the same lookup sequence. bind resolves
 * each child by id in a fixed order. It either returns a fully populated binding or throws, naming
 * the first id it could not find, so no instance with a null field can exist.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class NbHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView codes;

  @NonNull
  public final TextView dia;

  @NonNull
  public final TextView gwt;

  @NonNull
  public final ImageView img;

  /**
   * Points at the same CardView object as rootView, because bind fills it by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final CardView mainView;

  @NonNull
  public final TextView nwt;

  @NonNull
  public final TextView stone;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private NbHistoryListItemBinding(@NonNull CardView rootView, @NonNull TextView codes,
      @NonNull TextView dia, @NonNull TextView gwt, @NonNull ImageView img,
      @NonNull CardView mainView, @NonNull TextView nwt, @NonNull TextView stone) {
    this.rootView = rootView;
    this.codes = codes;
    this.dia = dia;
    this.gwt = gwt;
    this.img = img;
    this.mainView = mainView;
    this.nwt = nwt;
    this.stone = stone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NbHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but passes false and
    // attaches by hand below. With attach set, inflate would return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.nb_history_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbHistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.codes;
      TextView codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.dia;
      TextView dia = ViewBindings.findChildViewById(rootView, id);
      if (dia == null) {
        break missingId;
      }

      id = R.id.gwt;
      TextView gwt = ViewBindings.findChildViewById(rootView, id);
      if (gwt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after the first four
      // lookups have passed.
      CardView mainView = (CardView) rootView;

      id = R.id.nwt;
      TextView nwt = ViewBindings.findChildViewById(rootView, id);
      if (nwt == null) {
        break missingId;
      }

      id = R.id.stone;
      TextView stone = ViewBindings.findChildViewById(rootView, id);
      if (stone == null) {
        break missingId;
      }

      return new NbHistoryListItemBinding((CardView) rootView, codes, dia, gwt, img, mainView, nwt,
          stone);
    }
    // Example: if codes and dia are found but gwt is absent, id still holds R.id.gwt, so the
    // message names gwt and img, nwt and stone are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
