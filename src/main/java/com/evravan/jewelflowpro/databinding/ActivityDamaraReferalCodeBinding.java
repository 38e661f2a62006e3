/*
 * Binds the activity_damara_referal_code layout, rooted at a RelativeLayout, to fields for a share
 * button, two ImageViews and a TextView. inflate builds the tree and hands its root to bind. bind
 * resolves the four child ids in order and builds the object only when all are found, otherwise
 * throwing a NullPointerException that names the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Created only by bind, so every field refers to a descendant of the RelativeLayout kept as root.
 */
public final class ActivityDamaraReferalCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShareReferalCode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvReferalCode;

  private ActivityDamaraReferalCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShareReferalCode, @NonNull ImageView img, @NonNull ImageView ivClose,
      @NonNull TextView tvReferalCode) {
    this.rootView = rootView;
    this.btnShareReferalCode = btnShareReferalCode;
    this.img = img;
    this.ivClose = ivClose;
    this.tvReferalCode = tvReferalCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_damara_referal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamaraReferalCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first failed lookup breaks out with id still holding its value, so later ids are not
      // searched and the message names that one.
      id = R.id.btnShareReferalCode;
      Button btnShareReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareReferalCode == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvReferalCode;
      TextView tvReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferalCode == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found; a root other than a
      // RelativeLayout throws ClassCastException here.
      return new ActivityDamaraReferalCodeBinding((RelativeLayout) rootView, btnShareReferalCode,
          img, ivClose, tvReferalCode);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
