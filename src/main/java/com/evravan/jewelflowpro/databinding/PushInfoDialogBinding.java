/*
 * Binds a dialog layout to typed fields: a RelativeLayout root holding title and body text, an
 * image, a close icon and an OK control. inflate builds the tree and delegates to bind. bind looks
 * up btn_ok, iv_close and iv_image, then casts the root for the parent field, then looks up
 * tv_body and tv_title. It throws a NullPointerException naming the first child that is absent.
 * The parent field and getRoot return the same RelativeLayout.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class PushInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The OK control is bound as a TextView, so click listeners attach to a text view rather than a
   * Button.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private PushInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull RelativeLayout parent,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.parent = parent;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the dialog root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this static method, parent is the ViewGroup argument, not the binding's parent field.
    // Passing true with a null argument throws at addView.
    View root = inflater.inflate(R.layout.push_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is reused as the parent field. A root that is not a RelativeLayout throws a
      // ClassCastException here, so a missing btn_ok, iv_close or iv_image is still reported by
      // name, but a missing tv_body or tv_title is not.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PushInfoDialogBinding((RelativeLayout) rootView, btnOk, ivClose, ivImage, parent,
          tvBody, tvTitle);
    }
    // For example, a layout lacking only tv_title passes every other check and arrives here with
    // id R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
