/*
 * Wraps the choose_from_bottomsheet layout in typed references, four of which may be null. bind
 * looks up all eight children in a fixed order. It throws a NullPointerException only when one of
 * the four required views (ivClose, tvTitle, tvadd_product, tvcatlog) is absent, and stores the
 * others as found, null included. Callers must therefore null-check cardview, catlogLayout,
 * tvGallery and tvmanageProduct before use.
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

public final class ChooseFromBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final CardView cardview;

  @Nullable
  public final LinearLayout catlogLayout;

  @NonNull
  public final ImageView ivClose;

  @Nullable
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvaddProduct;

  @NonNull
  public final TextView tvcatlog;

  @Nullable
  public final TextView tvmanageProduct;

  /**
   * Accepts null for the four optional views; the rest must be non-null, as bind guarantees before
   * calling.
   */
  private ChooseFromBottomsheetBinding(@NonNull LinearLayout rootView, @Nullable CardView cardview,
      @Nullable LinearLayout catlogLayout, @NonNull ImageView ivClose, @Nullable TextView tvGallery,
      @NonNull TextView tvTitle, @NonNull TextView tvaddProduct, @NonNull TextView tvcatlog,
      @Nullable TextView tvmanageProduct) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.catlogLayout = catlogLayout;
    this.ivClose = ivClose;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
    this.tvaddProduct = tvaddProduct;
    this.tvcatlog = tvcatlog;
    this.tvmanageProduct = tvmanageProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFromBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is handled separately below.
    View root = inflater.inflate(R.layout.choose_from_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFromBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Optional lookups still assign id, but the next required lookup overwrites it before any
    // break, so the exception can only name a required ID; for example, with cardview and
    // catlog_layout both absent but ivClose found, construction continues, while an absent ivClose
    // yields a message naming ivClose.
    missingId: {
      // cardview, catlog_layout, tvGallery and tvmanage_product are optional in the layout
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);

      id = R.id.catlog_layout;
      LinearLayout catlogLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvadd_product;
      TextView tvaddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvaddProduct == null) {
        break missingId;
      }

      id = R.id.tvcatlog;
      TextView tvcatlog = ViewBindings.findChildViewById(rootView, id);
      if (tvcatlog == null) {
        break missingId;
      }

      id = R.id.tvmanage_product;
      // tvmanage_product is the last lookup and has no check, so by this point all four required
      // views have been found and construction always proceeds.
      TextView tvmanageProduct = ViewBindings.findChildViewById(rootView, id);

      return new ChooseFromBottomsheetBinding((LinearLayout) rootView, cardview, catlogLayout,
          ivClose, tvGallery, tvTitle, tvaddProduct, tvcatlog, tvmanageProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
