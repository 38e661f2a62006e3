/*
 * Turns the homescreen_popup_dialog_view layout into one object holding typed references to its
 * views. The inflate overloads build the view tree and hand its root to bind. bind searches the
 * tree for each required child by id and passes the views it finds, with the root, to the private
 * constructor, so an instance exists only when every view is present. All fields are final and set
 * once, and getRoot returns the outer LinearLayout that callers put on screen.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HomescreenPopupDialogViewBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; bind casts the same rootView into the parent field as well,
   * so both fields refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCircal;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnViewDesign;

  @NonNull
  public final CheckBox cbDoNotShow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Not searched for by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar pvVideoLoader;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final PlayerView vvVideo;

  private HomescreenPopupDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCircal, @NonNull Button btnOk, @NonNull Button btnViewDesign,
      @NonNull CheckBox cbDoNotShow, @NonNull ImageView ivImage, @NonNull LinearLayout llAction,
      @NonNull LinearLayout parent, @NonNull ProgressBar pvVideoLoader, @NonNull TextView tvText,
      @NonNull PlayerView vvVideo) {
    this.rootView = rootView;
    this.btnCircal = btnCircal;
    this.btnOk = btnOk;
    this.btnViewDesign = btnViewDesign;
    this.cbDoNotShow = cbDoNotShow;
    this.ivImage = ivImage;
    this.llAction = llAction;
    this.parent = parent;
    this.pvVideoLoader = pvVideoLoader;
    this.tvText = tvText;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens below instead. A non-null
    // parent is still passed so the inflater can build the root's layout params from it. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.homescreen_popup_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenPopupDialogViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order, and id is reassigned before each one, so a failure reports
    // the first view that is missing: if tv_text and vv_video are both absent, the message names
    // tv_text.
    missingId: {
      id = R.id.btn_circal;
      ImageButton btnCircal = ViewBindings.findChildViewById(rootView, id);
      if (btnCircal == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_view_design;
      Button btnViewDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDesign == null) {
        break missingId;
      }

      id = R.id.cb_do_not_show;
      CheckBox cbDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDoNotShow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; the constructor call
      // below casts rootView the same way.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pv_video_loader;
      ProgressBar pvVideoLoader = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoLoader == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vv_video;
      PlayerView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // Reached only when all nine id lookups returned non-null, which matches the @NonNull
      // contract on every field.
      return new HomescreenPopupDialogViewBinding((LinearLayout) rootView, btnCircal, btnOk,
          btnViewDesign, cbDoNotShow, ivImage, llAction, parent, pvVideoLoader, tvText, vvVideo);
    }
    // Converts the numeric id into its full resource name, so the exception message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
