/*
 * Binds the views of the fragment_ranka_home layout to typed final fields, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout and hands the new tree
 * to bind. bind looks up every required ID under the root and only then builds the object through
 * the private constructor. A binding therefore exists only when all thirteen child views were
 * found, and its fields never change afterwards; getRoot returns the scroll container that callers
 * put on screen.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;
import com.evravan.jewelflowpro.widget.customView.SquareImageView;

public final class FragmentRankaHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to NestedScrollView, so a root of another type fails
   * with ClassCastException instead of a missing-ID error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView bannerImagesview;

  @NonNull
  public final CardView cart1;

  @NonNull
  public final CardView cart2;

  @NonNull
  public final CardView cart3;

  @NonNull
  public final CardView cart4;

  @NonNull
  public final SquareImageView image1;

  @NonNull
  public final SquareImageView image2;

  @NonNull
  public final SquareImageView image3;

  @NonNull
  public final SquareImageView image4;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final LinearLayout layHotproduct;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recScrollStock;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * the field list.
   */
  private FragmentRankaHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView bannerImagesview, @NonNull CardView cart1, @NonNull CardView cart2,
      @NonNull CardView cart3, @NonNull CardView cart4, @NonNull SquareImageView image1,
      @NonNull SquareImageView image2, @NonNull SquareImageView image3,
      @NonNull SquareImageView image4, @NonNull InkPageIndicator indicator,
      @NonNull LinearLayout layHotproduct, @NonNull ViewPager pager,
      @NonNull RecyclerView recScrollStock) {
    this.rootView = rootView;
    this.bannerImagesview = bannerImagesview;
    this.cart1 = cart1;
    this.cart2 = cart2;
    this.cart3 = cart3;
    this.cart4 = cart4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.indicator = indicator;
    this.layHotproduct = layHotproduct;
    this.pager = pager;
    this.recScrollStock = recScrollStock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below instead, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_ranka_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankaHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a null result breaks out with id still
    // naming the view that was missing. Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.banner_imagesview;
      CardView bannerImagesview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImagesview == null) {
        break missingId;
      }

      id = R.id.cart1;
      CardView cart1 = ViewBindings.findChildViewById(rootView, id);
      if (cart1 == null) {
        break missingId;
      }

      id = R.id.cart2;
      CardView cart2 = ViewBindings.findChildViewById(rootView, id);
      if (cart2 == null) {
        break missingId;
      }

      id = R.id.cart3;
      CardView cart3 = ViewBindings.findChildViewById(rootView, id);
      if (cart3 == null) {
        break missingId;
      }

      id = R.id.cart4;
      CardView cart4 = ViewBindings.findChildViewById(rootView, id);
      if (cart4 == null) {
        break missingId;
      }

      id = R.id.image1;
      SquareImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      SquareImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      SquareImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      SquareImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.indicator;
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lay_hotproduct;
      LinearLayout layHotproduct = ViewBindings.findChildViewById(rootView, id);
      if (layHotproduct == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rec_scroll_stock;
      RecyclerView recScrollStock = ViewBindings.findChildViewById(rootView, id);
      if (recScrollStock == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentRankaHomeBinding((NestedScrollView) rootView, bannerImagesview, cart1,
          cart2, cart3, cart4, image1, image2, image3, image4, indicator, layHotproduct, pager,
          recScrollStock);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, if
    // banner_imagesview, cart1 and cart2 are found but cart3 is absent, the message ends with the
    // entry name cart3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
