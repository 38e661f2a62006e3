/*
 * Binds the catalogue screen layout to typed fields: a list of catalogue entries, an add button in
 * its own row, and an empty-state group with an image and a title. Either inflate overload builds
 * the layout and hands the root to bind. bind looks up the six required children in a fixed order
 * and builds the holder only if all are found, else throws naming the first missing id. The root
 * is exposed both through getRoot and the mainLayout field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityMyCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddcat;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Same object as rootView, since bind takes it from a cast of the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView oopsImg;

  @NonNull
  public final RecyclerView recycleCatalogue;

  private ActivityMyCatalogueBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddcat,
      @NonNull TextView errorTitle, @NonNull LinearLayout llBtn, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout mainLayout, @NonNull ImageView oopsImg,
      @NonNull RecyclerView recycleCatalogue) {
    this.rootView = rootView;
    this.btnAddcat = btnAddcat;
    this.errorTitle = errorTitle;
    this.llBtn = llBtn;
    this.llNoData = llNoData;
    this.mainLayout = mainLayout;
    this.oopsImg = oopsImg;
    this.recycleCatalogue = recycleCatalogue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and a parent passed here only provides layout
    // params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCatalogueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_addcat;
      Button btnAddcat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddcat == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // Not looked up: the root is the main layout itself, and findChildViewById searches only
      // beneath the root, so it is cast instead. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.oops_img;
      ImageView oopsImg = ViewBindings.findChildViewById(rootView, id);
      if (oopsImg == null) {
        break missingId;
      }

      id = R.id.recycle_catalogue;
      RecyclerView recycleCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (recycleCatalogue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; id keeps the last checked value, which this
      // path does not use.
      return new ActivityMyCatalogueBinding((LinearLayout) rootView, btnAddcat, errorTitle, llBtn,
          llNoData, mainLayout, oopsImg, recycleCatalogue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
