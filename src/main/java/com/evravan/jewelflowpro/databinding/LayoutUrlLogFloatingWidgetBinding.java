/*
 * Holds typed references to the views of the layout_url_log_floating_widget layout, whose root is
 * a FrameLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or call bind directly on a view tree they already have. bind finds nine views
 * by ID below the root and passes them all to the private constructor, so an instance is built
 * only when every one was found; otherwise it throws before any object exists. The root is private
 * and read through getRoot, while the nine views are public final fields.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class LayoutUrlLogFloatingWidgetBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, cast to FrameLayout there, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtnList;

  @NonNull
  public final ImageView ivClearLogs;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogList;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final LinearLayout llUrlList;

  @NonNull
  public final RelativeLayout relativeLayoutParent;

  @NonNull
  public final RecyclerView rvLogsList;

  @NonNull
  public final TextView title;

  private LayoutUrlLogFloatingWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeBtnList, @NonNull ImageView ivClearLogs, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogList, @NonNull LinearLayout llControls,
      @NonNull LinearLayout llUrlList, @NonNull RelativeLayout relativeLayoutParent,
      @NonNull RecyclerView rvLogsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtnList = closeBtnList;
    this.ivClearLogs = ivClearLogs;
    this.ivClose = ivClose;
    this.ivLogList = ivLogList;
    this.llControls = llControls;
    this.llUrlList = llUrlList;
    this.relativeLayoutParent = relativeLayoutParent;
    this.rvLogsList = rvLogsList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout parameters for the
    // root; inflating with attach true would return the parent instead of the layout root, which
    // bind could not cast.
    View root = inflater.inflate(R.layout.layout_url_log_floating_widget, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUrlLogFloatingWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of this block, id still
    // names the missing view; for example, if close_btn_list is found but iv_clear_logs is not,
    // the exception reports iv_clear_logs and no later ID is checked.
    missingId: {
      id = R.id.close_btn_list;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, returning null when nothing matches or the root is not a ViewGroup; a match of
      // another class fails this assignment with ClassCastException.
      ImageButton closeBtnList = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnList == null) {
        break missingId;
      }

      id = R.id.iv_clear_logs;
      ImageView ivClearLogs = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLogs == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_log_list;
      ImageView ivLogList = ViewBindings.findChildViewById(rootView, id);
      if (ivLogList == null) {
        break missingId;
      }

      id = R.id.ll_controls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.ll_url_list;
      LinearLayout llUrlList = ViewBindings.findChildViewById(rootView, id);
      if (llUrlList == null) {
        break missingId;
      }

      id = R.id.relativeLayoutParent;
      RelativeLayout relativeLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutParent == null) {
        break missingId;
      }

      id = R.id.rv_logs_list;
      RecyclerView rvLogsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLogsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutUrlLogFloatingWidgetBinding((FrameLayout) rootView, closeBtnList,
          ivClearLogs, ivClose, ivLogList, llControls, llUrlList, relativeLayoutParent, rvLogsList,
          title);
    }
    // getResourceName gives the ID in package:id/entry form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
