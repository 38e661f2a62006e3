/*
 * Binds one testimonial_item view: a CircleImageView and two text views under a LinearLayout root.
 * inflate builds the tree, and bind looks up the three children by id. A binding is returned only
 * when all three exist; otherwise bind throws an exception naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TestimonialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must declare that class under civ_customer_img.
   */
  @NonNull
  public final CircleImageView civCustomerImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private TestimonialItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCustomerImg, @NonNull TextView tvName,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.civCustomerImg = civCustomerImg;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestimonialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's own root; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.testimonial_item, parent, false);
    // A true flag with a null parent would fail at addView, so pass a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestimonialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.civ_customer_img;
      // The generic lookup result is cast on assignment, so a plain ImageView with this id throws
      // ClassCastException rather than returning null.
      CircleImageView civCustomerImg = ViewBindings.findChildViewById(rootView, id);
      if (civCustomerImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      return new TestimonialItemBinding((LinearLayout) rootView, civCustomerImg, tvName, tvReview);
    }
    // Example: with civ_customer_img present but tvName absent, id holds tvName's id and the
    // message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
