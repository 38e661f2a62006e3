/*
 * Binds the itemcard_checkout_fav layout to typed fields. The layout is a CardView whose children
 * are four text labels: hallmarking, hallmarking stamp, person name and person mobile. inflate
 * builds the tree and hands its root to bind. bind takes the root as itemCard and then looks up
 * each label by id. If a label is missing, bind throws an exception that names its resource. The
 * itemCard field and getRoot() therefore return the same CardView.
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

public final class ItemcardCheckoutFavBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView tvHallmarking;

  @NonNull
  public final TextView tvHallmarkingStamp;

  @NonNull
  public final TextView tvPersonMobile;

  @NonNull
  public final TextView tvPersonName;

  private ItemcardCheckoutFavBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull TextView tvHallmarking, @NonNull TextView tvHallmarkingStamp,
      @NonNull TextView tvPersonMobile, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.tvHallmarking = tvHallmarking;
    this.tvHallmarkingStamp = tvHallmarkingStamp;
    this.tvPersonMobile = tvPersonMobile;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemcardCheckoutFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemcardCheckoutFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Attachment happens explicitly
    // afterwards, so bind sees the card itself and not the parent. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.itemcard_checkout_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemcardCheckoutFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any child lookup, so a root that is not a CardView fails
      // with ClassCastException before any missing-view check runs.
      CardView itemCard = (CardView) rootView;

      // From here id tracks the current lookup, so a break reports the first absent label in this
      // order.
      id = R.id.tvHallmarking;
      TextView tvHallmarking = ViewBindings.findChildViewById(rootView, id);
      if (tvHallmarking == null) {
        break missingId;
      }

      id = R.id.tvHallmarking_stamp;
      TextView tvHallmarkingStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvHallmarkingStamp == null) {
        break missingId;
      }

      id = R.id.tvPersonMobile;
      TextView tvPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMobile == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      return new ItemcardCheckoutFavBinding((CardView) rootView, itemCard, tvHallmarking,
          tvHallmarkingStamp, tvPersonMobile, tvPersonName);
    }
    // Reached only through a break. The message uses the resource name of the id that failed, e.g.
    // the tvPersonMobile entry if that label alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
