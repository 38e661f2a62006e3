/*
 * Binds the item_clientlist layout: a CardView root holding a LinearLayout and TextViews with the
 * ids tv_city, tv_compmayname, tv_email, tv_mobileno and tv_username. inflate builds the tree and
 * hands its root to bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The card itself is stored twice, as the
 * private root and as itemCard.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemClientlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, so changes made through itemCard and through getRoot act on
   * the same view.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompmayname;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileno;

  @NonNull
  public final TextView tvUsername;

  private ItemClientlistBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvCity, @NonNull TextView tvCompmayname,
      @NonNull TextView tvEmail, @NonNull TextView tvMobileno, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.mainLayout = mainLayout;
    this.tvCity = tvCity;
    this.tvCompmayname = tvCompmayname;
    this.tvEmail = tvEmail;
    this.tvMobileno = tvMobileno;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always gets the
    // layout's own root. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_clientlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientlistBinding bind(@NonNull View rootView) {
    // Missing identifiers, which should be treated as an error.
    int missingId;
    // missingId is assigned just before every break, so after the block it holds the id of the
    // first child not found. Java's definite-assignment check accepts its use below only because
    // each break path sets it.
    missingId: {
      // The root is cast, not searched for, because the child lookup only walks the root's
      // descendants. A root that is not a CardView throws ClassCastException here, before any
      // lookup.
      CardView itemCard = (CardView) rootView;

      int id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_compmayname;
      TextView tvCompmayname = ViewBindings.findChildViewById(rootView, id);
      if (tvCompmayname == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_mobileno;
      TextView tvMobileno = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileno == null) {
        missingId = id;
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        missingId = id;
        break missingId;
      }

      return new ItemClientlistBinding((CardView) rootView, itemCard, mainLayout, tvCity,
          tvCompmayname, tvEmail, tvMobileno, tvUsername);
    }
    // Only the first missing id in lookup order is reported. For example, with tv_email absent the
    // message ends in :id/tv_email, even if tv_mobileno is absent too.
    String missingId2 = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
