/*
 * Gives typed access to the views of the activity_feedback layout: a Lottie animation, a submit
 * button, text views, scroll and linear containers, and a nested AppBarMainBinding. The inflate
 * overloads build the tree and hand its root to bind. bind fills the fields in field order. It
 * takes the root by cast, and it wraps the app bar view in its own binding. The holder is created
 * only when every lookup succeeds; otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evravan.jewelflowpro.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds a nested binding object rather than a View. Its typed children are reached through this
   * field, and its root through getRoot.
   */
  @NonNull
  public final AppBarMainBinding appbar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout linerlayout;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llfeedback;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvMsgLabel;

  @NonNull
  public final TextView tvMsgSubtest;

  /**
   * Private, so every instance comes from bind with all eleven lookups already satisfied.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarMainBinding appbar,
      @NonNull Button btnSubmit, @NonNull LinearLayout linerlayout, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llfeedback,
      @NonNull ScrollView scrollview, @NonNull TextView tvFontHolder,
      @NonNull TextView tvMsgLabel, @NonNull TextView tvMsgSubtest) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.linerlayout = linerlayout;
    this.llBtn = llBtn;
    this.llParent = llParent;
    this.llfeedback = llfeedback;
    this.scrollview = scrollview;
    this.tvFontHolder = tvFontHolder;
    this.tvMsgLabel = tvMsgLabel;
    this.tvMsgSubtest = tvMsgSubtest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching happens separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first view that was
    // not found and skips every lookup after it.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Found as a plain View, because it is passed straight to AppBarMainBinding.bind. That call
      // runs before btn_submit is searched, so anything it throws surfaces ahead of any later
      // missing ID.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppBarMainBinding appbarBinding = AppBarMainBinding.bind(appbar);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linerlayout;
      LinearLayout linerlayout = ViewBindings.findChildViewById(rootView, id);
      if (linerlayout == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Cast in the middle of the sequence, so a root that is not a LinearLayout throws a
      // ClassCastException before llfeedback and the later views are searched.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llfeedback;
      LinearLayout llfeedback = ViewBindings.findChildViewById(rootView, id);
      if (llfeedback == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_msg_label;
      TextView tvMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_subtest;
      TextView tvMsgSubtest = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSubtest == null) {
        break missingId;
      }

      // appbarBinding goes into the appbar field in place of the raw view that was found above.
      return new ActivityFeedbackBinding((LinearLayout) rootView, animationView, appbarBinding,
          btnSubmit, linerlayout, llBtn, llParent, llfeedback, scrollview, tvFontHolder, tvMsgLabel,
          tvMsgSubtest);
    }
    // Builds the message from the ID that failed, for example package:id/tv_msg_label if that text
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
