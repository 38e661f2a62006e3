/*
 * Wraps the alert_feedback layout, whose root is a RelativeLayout, exposing an image, a
 * LinearLayout, a nested RelativeLayout and a TextView as typed fields. Either inflate overload
 * creates the tree and passes it to bind. bind resolves the four children by id in order and
 * throws NullPointerException naming the first absent one.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class AlertFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final LinearLayout layFeedback;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textView6;

  private AlertFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImg,
      @NonNull LinearLayout layFeedback, @NonNull RelativeLayout relative,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.layFeedback = layFeedback;
    this.relative = relative;
    this.textView6 = textView6;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor sized by a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because inflating with true returns parent, not the root that bind must
    // receive. Attaching happens below instead.
    View root = inflater.inflate(R.layout.alert_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing required view can be reported by name.
    int id;
    // Checked in the order cancel_img, lay_feedback, relative, textView6. The first null ends the
    // search and is the one reported.
    missingId: {
      id = R.id.cancel_img;
      ImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.lay_feedback;
      LinearLayout layFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layFeedback == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches inside the root's children, so this field is a
      // view under the root and not the root itself.
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new AlertFeedbackBinding((RelativeLayout) rootView, cancelImg, layFeedback, relative,
          textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
