/*
 * Binds the itemcard_homescreen layout, a product card, to typed view references. Its CardView
 * root holds an in-cart icon, a background image, a watermark image, a labels LinearLayout, a
 * product image and a status label. inflate builds the tree and passes the root to bind. bind
 * casts the root to CardView and looks up the six children by id in a fixed order. It returns an
 * instance holding them, or throws an exception naming the first child it could not find. itemCard
 * and getRoot() are the same view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemcardHomescreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivInCart;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvStatus;

  private ItemcardHomescreenBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull ImageView ivInCart, @NonNull ImageView ivItemBg, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llLabels, @NonNull ImageView productImage, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.ivInCart = ivInCart;
    this.ivItemBg = ivItemBg;
    this.ivWatermark = ivWatermark;
    this.llLabels = llLabels;
    this.productImage = productImage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that need a parent's LayoutParams are ignored and
    // the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false returns the card itself, which bind
    // needs. Attaching is then done by addView, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.itemcard_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardHomescreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly as itemCard. This cast runs before any lookup, so a wrong root
      // type throws ClassCastException rather than the missing-view exception.
      CardView itemCard = (CardView) rootView;

      // Each of the six lookups sets id first, so the failure branch can name the view. If
      // ivInCart and tvStatus are both absent, only ivInCart is reported because it is checked
      // first.
      id = R.id.ivInCart;
      ImageView ivInCart = ViewBindings.findChildViewById(rootView, id);
      if (ivInCart == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemcardHomescreenBinding((CardView) rootView, itemCard, ivInCart, ivItemBg,
          ivWatermark, llLabels, productImage, tvStatus);
    }
    // Only reachable by break. getResourceName converts the held numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
