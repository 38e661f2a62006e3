/*
 * Binds the item layout, a CardView root that contains a SquareImageView with the id title_img.
 * inflate creates the view tree and passes it to bind, which resolves the image and returns a
 * binding that holds both the card and the image.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root view. bind casts rootView instead of looking it up, because the child
   * lookup searches only the root's descendants.
   */
  @NonNull
  public final CardView itemCardHome;

  @NonNull
  public final SquareImageView titleImg;

  private ItemBinding(@NonNull CardView rootView, @NonNull CardView itemCardHome,
      @NonNull SquareImageView titleImg) {
    this.rootView = rootView;
    this.itemCardHome = itemCardHome;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a CardView throws ClassCastException before the
    // image is searched for.
    CardView itemCardHome = (CardView) rootView;

    int id = R.id.title_img;
    SquareImageView titleImg = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the error is thrown inline instead of through a labeled block.
    if (titleImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBinding((CardView) rootView, itemCardHome, titleImg);
  }
}
