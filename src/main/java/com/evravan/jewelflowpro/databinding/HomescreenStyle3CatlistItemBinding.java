/*
 * Binds the homescreen_style3_catlist_item layout, a CardView holding a title and a square image,
 * to typed fields. inflate creates the view tree and calls bind, which looks up the two children
 * by id and builds the instance through the private constructor. An instance exists only when both
 * children were found.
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
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

public final class HomescreenStyle3CatlistItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCardHome;

  @NonNull
  public final TextView title;

  @NonNull
  public final SquareImageView titleImg;

  private HomescreenStyle3CatlistItemBinding(@NonNull CardView rootView,
      @NonNull CardView itemCardHome, @NonNull TextView title, @NonNull SquareImageView titleImg) {
    this.rootView = rootView;
    this.itemCardHome = itemCardHome;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; it is attached below, and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.homescreen_style3_catlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenStyle3CatlistItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    CardView itemCardHome = (CardView) rootView;
    int id;
    // title is looked up before title_img, so when both are missing the message names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      SquareImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new HomescreenStyle3CatlistItemBinding((CardView) rootView, itemCardHome, title,
          titleImg);
    }
    // The id holds whichever lookup failed last, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
