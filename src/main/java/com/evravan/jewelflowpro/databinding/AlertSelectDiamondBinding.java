/*
 * Gives typed access to the alert_select_diamond layout, whose root is a RelativeLayout holding a
 * button, three Spinners, four LinearLayouts and a TextView. The inflate overloads build the tree
 * and delegate to bind. bind looks up all nine children by id, each required, and constructs the
 * binding only when every one is found. The first absent view stops the scan and is named in a
 * NullPointerException.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class AlertSelectDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkay;

  /**
   * A Spinner despite the lay prefix. layDiamondClarity and layDiamondColor are Spinners too.
   */
  @NonNull
  public final Spinner layDiamond;

  @NonNull
  public final Spinner layDiamondClarity;

  @NonNull
  public final Spinner layDiamondColor;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDiamondClarity;

  @NonNull
  public final LinearLayout llDiamondColor;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView textView2;

  private AlertSelectDiamondBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOkay,
      @NonNull Spinner layDiamond, @NonNull Spinner layDiamondClarity,
      @NonNull Spinner layDiamondColor, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llDiamondClarity, @NonNull LinearLayout llDiamondColor,
      @NonNull LinearLayout llSelection, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.layDiamond = layDiamond;
    this.layDiamondClarity = layDiamondClarity;
    this.layDiamondColor = layDiamondColor;
    this.llDiamond = llDiamond;
    this.llDiamondClarity = llDiamondClarity;
    this.llDiamondColor = llDiamondColor;
    this.llSelection = llSelection;
    this.textView2 = textView2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelectDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelectDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Inflating with true would return parent rather than the new root,
    // which bind requires.
    View root = inflater.inflate(R.layout.alert_select_diamond, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelectDiamondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Nine lookups in the order btnOkay, layDiamond, layDiamondClarity, layDiamondColor,
    // llDiamond, llDiamondClarity, llDiamondColor, llSelection, textView2. A break at any step
    // skips all later ones.
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.layDiamond;
      // The generic lookup is cast to Spinner at this assignment. A view with this id but another
      // class throws ClassCastException instead of being reported missing.
      Spinner layDiamond = ViewBindings.findChildViewById(rootView, id);
      if (layDiamond == null) {
        break missingId;
      }

      id = R.id.layDiamondClarity;
      Spinner layDiamondClarity = ViewBindings.findChildViewById(rootView, id);
      if (layDiamondClarity == null) {
        break missingId;
      }

      id = R.id.layDiamondColor;
      Spinner layDiamondColor = ViewBindings.findChildViewById(rootView, id);
      if (layDiamondColor == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDiamondClarity;
      LinearLayout llDiamondClarity = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondClarity == null) {
        break missingId;
      }

      id = R.id.llDiamondColor;
      LinearLayout llDiamondColor = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondColor == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout, or the cast throws ClassCastException.
      return new AlertSelectDiamondBinding((RelativeLayout) rootView, btnOkay, layDiamond,
          layDiamondClarity, layDiamondColor, llDiamond, llDiamondClarity, llDiamondColor,
          llSelection, textView2);
    }
    // id still holds the failed lookup, so its resource name identifies the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
