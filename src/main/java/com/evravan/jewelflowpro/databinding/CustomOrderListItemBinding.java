/*
 * Holds typed references to the views of the custom_order_list_item layout, whose root is a
 * CardView, so callers reach each child through a public final field instead of looking it up by
 * id. Both inflate overloads end in bind. bind finds each required child in a fixed order and
 * either builds the object or throws, naming the first id it could not find. After construction
 * the references never change.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

@SuppressWarnings("unused")
public final class CustomOrderListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivOrderImages;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvStatus;

  private CustomOrderListItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout imgLayout,
      @NonNull CardView itemCard, @NonNull ImageView ivOrderImages, @NonNull LinearLayout layout,
      @NonNull LinearLayout llDetails, @NonNull TextView orderNo, @NonNull TextView tvDate,
      @NonNull TextView tvDetails, @NonNull TextView tvImageCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.itemCard = itemCard;
    this.ivOrderImages = ivOrderImages;
    this.layout = layout;
    this.llDetails = llDetails;
    this.orderNo = orderNo;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvImageCount = tvImageCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout
    // parameters, while the step below decides about attaching. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id naming the view that
    // was not found. The return runs only when all nine lookups succeed.
    missingId: {
      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // The root stands in for the card field. If the root is not a CardView this cast throws
      // ClassCastException, but only once img_layout has been found, since that check comes first.
      CardView itemCard = (CardView) rootView;

      id = R.id.iv_order_images;
      ImageView ivOrderImages = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImages == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new CustomOrderListItemBinding((CardView) rootView, imgLayout, itemCard, ivOrderImages,
          layout, llDetails, orderNo, tvDate, tvDetails, tvImageCount, tvStatus);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking tv_details yields a
    // message ending in id/tv_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
