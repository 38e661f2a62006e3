/*
 * Binds the rohtak_master_category_child_view layout: a CardView root containing an image and a
 * title. The root is exposed both through getRoot and as cardback. Both inflate overloads feed
 * bind, which finds the two children and throws if either is missing.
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

public final class RohtakMasterCategoryChildViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind uses the root itself for this field.
   */
  @NonNull
  public final CardView cardback;

  @NonNull
  public final ImageView ivChildCat;

  @NonNull
  public final TextView tvChildCatTitle;

  private RohtakMasterCategoryChildViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardback, @NonNull ImageView ivChildCat,
      @NonNull TextView tvChildCatTitle) {
    this.rootView = rootView;
    this.cardback = cardback;
    this.ivChildCat = ivChildCat;
    this.tvChildCatTitle = tvChildCatTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RohtakMasterCategoryChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RohtakMasterCategoryChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rohtak_master_category_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RohtakMasterCategoryChildViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the card itself, so no lookup is made and id is not yet set. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView cardback = (CardView) rootView;

      // id is assigned before each lookup, so a break reports the view being sought. Example: if
      // ivChildCat is absent, the block exits with id = R.id.ivChildCat before tvChildCatTitle is
      // tried.
      id = R.id.ivChildCat;
      ImageView ivChildCat = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCat == null) {
        break missingId;
      }

      id = R.id.tvChildCatTitle;
      TextView tvChildCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCatTitle == null) {
        break missingId;
      }

      return new RohtakMasterCategoryChildViewBinding((CardView) rootView, cardback, ivChildCat,
          tvChildCatTitle);
    }
    // Reached only via break, after id has been assigned. It reports the first missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
