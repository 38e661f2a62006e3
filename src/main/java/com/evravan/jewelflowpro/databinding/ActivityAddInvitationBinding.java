/*
 * Binds the add-invitation screen layout, whose root is a LinearLayout holding a submit button,
 * four JfEditText inputs, four LinearLayout containers and two label TextViews. Both inflate
 * overloads build the layout and pass the root to bind, which finds each child by ID in a fixed
 * order and wraps them in a new binding. Any child not found makes bind throw a
 * NullPointerException carrying that ID's resource name, so a returned binding never has a null
 * field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

public final class ActivityAddInvitationBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; unlike llMain, which is looked up by ID as a child, the
   * root is never searched for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final JfEditText etDiamondMake;

  @NonNull
  public final JfEditText etLabourMake;

  @NonNull
  public final JfEditText etMake;

  @NonNull
  public final JfEditText etName;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDisplayType;

  @NonNull
  public final LinearLayout llInviteTo;

  /**
   * Found by ID beneath the root, so it is a descendant container and not the root itself.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDisplayTypeLabel;

  @NonNull
  public final TextView tvInviteToLabel;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityAddInvitationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull JfEditText etDiamondMake, @NonNull JfEditText etLabourMake,
      @NonNull JfEditText etMake, @NonNull JfEditText etName, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDisplayType, @NonNull LinearLayout llInviteTo,
      @NonNull LinearLayout llMain, @NonNull TextView tvDisplayTypeLabel,
      @NonNull TextView tvInviteToLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDiamondMake = etDiamondMake;
    this.etLabourMake = etLabourMake;
    this.etMake = etMake;
    this.etName = etName;
    this.llBtn = llBtn;
    this.llDisplayType = llDisplayType;
    this.llInviteTo = llInviteTo;
    this.llMain = llMain;
    this.tvDisplayTypeLabel = tvDisplayTypeLabel;
    this.tvInviteToLabel = tvInviteToLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root has no parent-supplied layout params.
   */
  @NonNull
  public static ActivityAddInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params and the inflater
    // returns the layout root; when attachToParent is true the root is added to parent afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInvitationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDiamondMake;
      // The generic findChildViewById result is cast to JfEditText on assignment; a view of
      // another class under this ID throws ClassCastException rather than reaching the null check.
      JfEditText etDiamondMake = ViewBindings.findChildViewById(rootView, id);
      if (etDiamondMake == null) {
        break missingId;
      }

      id = R.id.etLabourMake;
      JfEditText etLabourMake = ViewBindings.findChildViewById(rootView, id);
      if (etLabourMake == null) {
        break missingId;
      }

      id = R.id.etMake;
      JfEditText etMake = ViewBindings.findChildViewById(rootView, id);
      if (etMake == null) {
        break missingId;
      }

      id = R.id.etName;
      JfEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_display_type;
      LinearLayout llDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayType == null) {
        break missingId;
      }

      id = R.id.ll_invite_to;
      LinearLayout llInviteTo = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTo == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_display_type_label;
      TextView tvDisplayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_invite_to_label;
      TextView tvInviteToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteToLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityAddInvitationBinding((LinearLayout) rootView, btnSubmit, etDiamondMake,
          etLabourMake, etMake, etName, llBtn, llDisplayType, llInviteTo, llMain, tvDisplayTypeLabel,
          tvInviteToLabel);
    }
    // Converts the ID into a resource name for the message; with etMake absent, for instance, the
    // text ends in id/etMake and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
