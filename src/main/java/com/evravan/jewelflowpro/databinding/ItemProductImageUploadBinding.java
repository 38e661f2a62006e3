/*
 * Binds the item_product_image_upload layout: a CardView root, which also serves as cvHolder,
 * containing four ProgressBars, an ImageView and a status badge TextView. bind looks up the
 * children in a fixed order, bar1 to bar4, then ivImage, then tvStatusBadge. It throws naming the
 * first id it cannot find, so a returned binding has all seven view fields set. inflate creates
 * the tree, attaches it to the parent only when asked, and then binds it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemProductImageUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar bar1;

  @NonNull
  public final ProgressBar bar2;

  @NonNull
  public final ProgressBar bar3;

  @NonNull
  public final ProgressBar bar4;

  @NonNull
  public final CardView cvHolder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvStatusBadge;

  private ItemProductImageUploadBinding(@NonNull CardView rootView, @NonNull ProgressBar bar1,
      @NonNull ProgressBar bar2, @NonNull ProgressBar bar3, @NonNull ProgressBar bar4,
      @NonNull CardView cvHolder, @NonNull ImageView ivImage, @NonNull TextView tvStatusBadge) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.cvHolder = cvHolder;
    this.ivImage = ivImage;
    this.tvStatusBadge = tvStatusBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.item_product_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The four progress bars are distinct views with separate ids. A layout lacking bar3, for
      // example, breaks out with id set to R.id.bar3, and ivImage and tvStatusBadge are not looked
      // up.
      id = R.id.bar1;
      ProgressBar bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ProgressBar bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ProgressBar bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ProgressBar bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      // The root is cast only after the four bar lookups succeed. A missing bar is therefore
      // reported by name before a non-CardView root would throw ClassCastException here.
      CardView cvHolder = (CardView) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      return new ItemProductImageUploadBinding((CardView) rootView, bar1, bar2, bar3, bar4,
          cvHolder, ivImage, tvStatusBadge);
    }
    // The failed id is converted to its resource name so the message reads as the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
