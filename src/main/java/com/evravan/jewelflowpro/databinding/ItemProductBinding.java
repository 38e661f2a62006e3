/*
 * Binds the item_product layout, a CardView root with two TextViews, tvName and tvcount. bind uses
 * the root itself as cvtHolder and looks up the two text views by id in that order, throwing with
 * the name of the first one missing. The inflate overloads only create the view tree, attach it if
 * asked, and delegate to bind.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvtHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvcount;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull CardView cvtHolder,
      @NonNull TextView tvName, @NonNull TextView tvcount) {
    this.rootView = rootView;
    this.cvtHolder = cvtHolder;
    this.tvName = tvName;
    this.tvcount = tvcount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // cvtHolder is the root, not a child, so it needs no lookup; rootView and cvtHolder refer to
      // the same card. A root of another type throws ClassCastException here.
      CardView cvtHolder = (CardView) rootView;

      // If tvName is missing, the throw reports tvName and tvcount is never checked.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvcount;
      TextView tvcount = ViewBindings.findChildViewById(rootView, id);
      if (tvcount == null) {
        break missingId;
      }

      return new ItemProductBinding((CardView) rootView, cvtHolder, tvName, tvcount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
