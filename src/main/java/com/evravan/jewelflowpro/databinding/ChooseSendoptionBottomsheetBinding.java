/*
 * Binds the choose_sendoption_bottomsheet layout to eleven required children: a CardView, a close
 * ImageView, a LinearLayout and eight TextViews. bind performs the lookups one after another in
 * field order and constructs the binding only when all eleven resolve. The first absent ID aborts
 * with a NullPointerException carrying its resource name. Every field here is non-null, so callers
 * can use any of them without checks, and both inflate overloads return through bind, so the same
 * checks apply however the view is created.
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

public final class ChooseSendoptionBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvShareImages;

  @NonNull
  public final TextView tvSharePdf;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcopyUrl;

  @NonNull
  public final TextView tvemail;

  @NonNull
  public final TextView tvpush;

  @NonNull
  public final TextView tvsms;

  /**
   * Takes all eleven views in the same order bind finds them and stores each once; the fields are
   * final, so a binding never points at a different view tree.
   */
  private ChooseSendoptionBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView ivClose, @NonNull LinearLayout llSend,
      @NonNull TextView tvShareImages, @NonNull TextView tvSharePdf, @NonNull TextView tvShareUrl,
      @NonNull TextView tvTitle, @NonNull TextView tvcopyUrl, @NonNull TextView tvemail,
      @NonNull TextView tvpush, @NonNull TextView tvsms) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivClose = ivClose;
    this.llSend = llSend;
    this.tvShareImages = tvShareImages;
    this.tvSharePdf = tvSharePdf;
    this.tvShareUrl = tvShareUrl;
    this.tvTitle = tvTitle;
    this.tvcopyUrl = tvcopyUrl;
    this.tvemail = tvemail;
    this.tvpush = tvpush;
    this.tvsms = tvsms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and attachToParent false, leaving placement
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.choose_sendoption_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSendoptionBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single int id is shared by all eleven steps, so its value at a break always identifies
    // the lookup that failed; for example, if everything through tvemail resolves and tvpush is
    // absent, the message names tvpush and tvsms is never searched.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tv_share_images;
      TextView tvShareImages = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImages == null) {
        break missingId;
      }

      id = R.id.tv_share_pdf;
      TextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePdf == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvcopy_url;
      TextView tvcopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvcopyUrl == null) {
        break missingId;
      }

      id = R.id.tvemail;
      TextView tvemail = ViewBindings.findChildViewById(rootView, id);
      if (tvemail == null) {
        break missingId;
      }

      id = R.id.tvpush;
      TextView tvpush = ViewBindings.findChildViewById(rootView, id);
      if (tvpush == null) {
        break missingId;
      }

      id = R.id.tvsms;
      TextView tvsms = ViewBindings.findChildViewById(rootView, id);
      if (tvsms == null) {
        break missingId;
      }

      // Every argument has passed its null check, matching the @NonNull constructor parameters.
      return new ChooseSendoptionBottomsheetBinding((LinearLayout) rootView, cardview, ivClose,
          llSend, tvShareImages, tvSharePdf, tvShareUrl, tvTitle, tvcopyUrl, tvemail, tvpush, tvsms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message joins a fixed prefix with the ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
