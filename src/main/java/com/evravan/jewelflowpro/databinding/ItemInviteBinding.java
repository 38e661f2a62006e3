/*
 * Holds direct references to the views of the item_invite layout: a card root with four
 * LinearLayout rows and label and value TextView pairs for name, status, display type, invite
 * target and the diamond, labour and mrp make rows. Callers get an instance from an inflate
 * overload, which inflates the layout and passes its root to bind, or they call bind on a root
 * they already have. bind looks up every required child by id in a fixed order and throws on the
 * first one that is absent, so a returned binding never holds a null field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ItemInviteBinding implements ViewBinding {
  /**
   * The inflated root card, which getRoot returns. bind passes this same object as itemCard, so
   * the two fields refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout llDiamondMarkup;

  @NonNull
  public final LinearLayout llInviteTo;

  @NonNull
  public final LinearLayout llLabourMarkup;

  @NonNull
  public final LinearLayout llMrpMarkup;

  @NonNull
  public final TextView tvDiamondMakeLabel;

  @NonNull
  public final TextView tvDiamondMakeValue;

  @NonNull
  public final TextView tvDisplayTypeLabel;

  @NonNull
  public final TextView tvDisplayTypeValue;

  @NonNull
  public final TextView tvInviteToLabel;

  @NonNull
  public final TextView tvInviteToValue;

  @NonNull
  public final TextView tvLabourMakeLabel;

  @NonNull
  public final TextView tvLabourMakeValue;

  @NonNull
  public final TextView tvMrpMakeLabel;

  @NonNull
  public final TextView tvMrpMakeValue;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvStatusValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found. It only stores the references.
   */
  private ItemInviteBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull LinearLayout llDiamondMarkup, @NonNull LinearLayout llInviteTo,
      @NonNull LinearLayout llLabourMarkup, @NonNull LinearLayout llMrpMarkup,
      @NonNull TextView tvDiamondMakeLabel, @NonNull TextView tvDiamondMakeValue,
      @NonNull TextView tvDisplayTypeLabel, @NonNull TextView tvDisplayTypeValue,
      @NonNull TextView tvInviteToLabel, @NonNull TextView tvInviteToValue,
      @NonNull TextView tvLabourMakeLabel, @NonNull TextView tvLabourMakeValue,
      @NonNull TextView tvMrpMakeLabel, @NonNull TextView tvMrpMakeValue,
      @NonNull TextView tvNameLabel, @NonNull TextView tvNameValue,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.llDiamondMarkup = llDiamondMarkup;
    this.llInviteTo = llInviteTo;
    this.llLabourMarkup = llLabourMarkup;
    this.llMrpMarkup = llMrpMarkup;
    this.tvDiamondMakeLabel = tvDiamondMakeLabel;
    this.tvDiamondMakeValue = tvDiamondMakeValue;
    this.tvDisplayTypeLabel = tvDisplayTypeLabel;
    this.tvDisplayTypeValue = tvDisplayTypeValue;
    this.tvInviteToLabel = tvInviteToLabel;
    this.tvInviteToValue = tvInviteToValue;
    this.tvLabourMakeLabel = tvLabourMakeLabel;
    this.tvLabourMakeValue = tvLabourMakeValue;
    this.tvMrpMakeLabel = tvMrpMakeLabel;
    this.tvMrpMakeValue = tvMrpMakeValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the item's own root
    // rather than the parent. The parent is still passed so the root's layout params are built for
    // that parent type.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    // Attaching is done here instead, so attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one failure exit. A failed lookup breaks out to the throw below with
    // id still holding the id that failed, and full success returns from inside the block.
    missingId: {
      // itemCard is the root itself, so no lookup is done for it. A root that is not a CardView
      // throws ClassCastException here, before any id is checked.
      CardView itemCard = (CardView) rootView;

      // Lookups run in this fixed order and stop at the first absent view. For example, if
      // ll_diamond_markup exists but ll_invite_to does not, id holds R.id.ll_invite_to at the
      // break and none of the later ids are searched.
      id = R.id.ll_diamond_markup;
      LinearLayout llDiamondMarkup = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondMarkup == null) {
        break missingId;
      }

      id = R.id.ll_invite_to;
      LinearLayout llInviteTo = ViewBindings.findChildViewById(rootView, id);
      if (llInviteTo == null) {
        break missingId;
      }

      id = R.id.ll_labour_markup;
      LinearLayout llLabourMarkup = ViewBindings.findChildViewById(rootView, id);
      if (llLabourMarkup == null) {
        break missingId;
      }

      id = R.id.ll_mrp_markup;
      LinearLayout llMrpMarkup = ViewBindings.findChildViewById(rootView, id);
      if (llMrpMarkup == null) {
        break missingId;
      }

      id = R.id.tv_diamond_make_label;
      TextView tvDiamondMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_make_value;
      TextView tvDiamondMakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMakeValue == null) {
        break missingId;
      }

      id = R.id.tv_display_type_label;
      TextView tvDisplayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_display_type_value;
      TextView tvDisplayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_invite_to_label;
      TextView tvInviteToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteToLabel == null) {
        break missingId;
      }

      id = R.id.tv_invite_to_value;
      TextView tvInviteToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteToValue == null) {
        break missingId;
      }

      id = R.id.tv_labour_make_label;
      TextView tvLabourMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourMakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_labour_make_value;
      TextView tvLabourMakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourMakeValue == null) {
        break missingId;
      }

      id = R.id.tv_mrp_make_label;
      TextView tvMrpMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMrpMakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_mrp_make_value;
      TextView tvMrpMakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMrpMakeValue == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // The root is cast to CardView again for the root field; it is the same object as itemCard.
      return new ItemInviteBinding((CardView) rootView, itemCard, llDiamondMarkup, llInviteTo,
          llLabourMarkup, llMrpMarkup, tvDiamondMakeLabel, tvDiamondMakeValue, tvDisplayTypeLabel,
          tvDisplayTypeValue, tvInviteToLabel, tvInviteToValue, tvLabourMakeLabel,
          tvLabourMakeValue, tvMrpMakeLabel, tvMrpMakeValue, tvNameLabel, tvNameValue,
          tvStatusLabel, tvStatusValue);
    }
    // getResourceName turns the int id back into its full package, type and entry name, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
