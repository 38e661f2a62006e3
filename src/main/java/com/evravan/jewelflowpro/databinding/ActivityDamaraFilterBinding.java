/*
 * Binds the activity_damara_filter layout, whose root is a ScrollView, to one final field per
 * child view, so callers reach each view by name instead of searching the tree. Either inflate
 * overload builds the tree and hands its root to bind, and bind can also be called on a tree the
 * caller already holds. bind resolves all thirty-two child ids in a fixed order and builds the
 * object only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. Fields are set once in the private constructor and do not change afterwards.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field points at
 * a view inside the tree under rootView.
 */
public final class ActivityDamaraFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbDesignNo;

  @NonNull
  public final EditText etDesignNo;

  @NonNull
  public final EditText etPriceCode;

  @NonNull
  public final EditText etWeightMax;

  @NonNull
  public final EditText etWeightMin;

  @NonNull
  public final ImageView ivsDesign;

  @NonNull
  public final ImageView ivsKeyword;

  @NonNull
  public final ImageView ivsPrice;

  @NonNull
  public final ImageView ivsPricecode;

  @NonNull
  public final ImageView ivsWeight;

  @NonNull
  public final ImageView ivsWidth;

  @NonNull
  public final LinearLayout llDesignNo;

  @NonNull
  public final LinearLayout llDesignNoContent;

  @NonNull
  public final LinearLayout llPriceCode;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Typed RelativeLayout although the other ll-prefixed containers are LinearLayouts, so code that
   * works with this field or its children must use RelativeLayout types.
   */
  @NonNull
  public final RelativeLayout llWeightExpanded;

  @NonNull
  public final LinearLayout llkeyword;

  @NonNull
  public final LinearLayout llpieces;

  @NonNull
  public final LinearLayout llwidth;

  @NonNull
  public final TextView rang;

  /**
   * The AndroidX appcompat Toolbar rather than android.widget.Toolbar; if the layout places
   * another class under this id, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDesignNo;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvPriceCode;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightmax;

  @NonNull
  public final TextView tvWeightmin;

  @NonNull
  public final TextView tvWidth;

  private ActivityDamaraFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull CheckBox cbDesignNo, @NonNull EditText etDesignNo,
      @NonNull EditText etPriceCode, @NonNull EditText etWeightMax, @NonNull EditText etWeightMin,
      @NonNull ImageView ivsDesign, @NonNull ImageView ivsKeyword, @NonNull ImageView ivsPrice,
      @NonNull ImageView ivsPricecode, @NonNull ImageView ivsWeight, @NonNull ImageView ivsWidth,
      @NonNull LinearLayout llDesignNo, @NonNull LinearLayout llDesignNoContent,
      @NonNull LinearLayout llPriceCode, @NonNull LinearLayout llWeight,
      @NonNull RelativeLayout llWeightExpanded, @NonNull LinearLayout llkeyword,
      @NonNull LinearLayout llpieces, @NonNull LinearLayout llwidth, @NonNull TextView rang,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDesignNo,
      @NonNull TextView tvKeywords, @NonNull TextView tvPieces, @NonNull TextView tvPriceCode,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightmax, @NonNull TextView tvWeightmin,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cbDesignNo = cbDesignNo;
    this.etDesignNo = etDesignNo;
    this.etPriceCode = etPriceCode;
    this.etWeightMax = etWeightMax;
    this.etWeightMin = etWeightMin;
    this.ivsDesign = ivsDesign;
    this.ivsKeyword = ivsKeyword;
    this.ivsPrice = ivsPrice;
    this.ivsPricecode = ivsPricecode;
    this.ivsWeight = ivsWeight;
    this.ivsWidth = ivsWidth;
    this.llDesignNo = llDesignNo;
    this.llDesignNoContent = llDesignNoContent;
    this.llPriceCode = llPriceCode;
    this.llWeight = llWeight;
    this.llWeightExpanded = llWeightExpanded;
    this.llkeyword = llkeyword;
    this.llpieces = llpieces;
    this.llwidth = llwidth;
    this.rang = rang;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDesignNo = tvDesignNo;
    this.tvKeywords = tvKeywords;
    this.tvPieces = tvPieces;
    this.tvPriceCode = tvPriceCode;
    this.tvWeight = tvWeight;
    this.tvWeightmax = tvWeightmax;
    this.tvWeightmin = tvWeightmin;
    this.tvWidth = tvWidth;
  }

  /**
   * Returns the same ScrollView that bind received, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the root gets no layout params from a container, and
   * the caller must place it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityDamaraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamaraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies layout params, and
    // attaching is done by addView below. Passing true would make LayoutInflater return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_damara_filter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding these ids; the search runs again on
   * every call, so callers keep the returned object rather than binding repeatedly.
   */
  @NonNull
  public static ActivityDamaraFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed. For example, if
    // btnReset and btnSearch resolve but cbDesignNo does not, control jumps past the return with
    // id equal to R.id.cbDesignNo, and the later ids are never searched.
    missingId: {
      id = R.id.btnReset;
      // findChildViewById searches beneath rootView and yields null when no view has the id; the
      // result is cast to Button on assignment, so a view of another class under this id throws
      // ClassCastException before the null test.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cbDesignNo;
      CheckBox cbDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (cbDesignNo == null) {
        break missingId;
      }

      id = R.id.etDesignNo;
      EditText etDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (etDesignNo == null) {
        break missingId;
      }

      id = R.id.etPriceCode;
      EditText etPriceCode = ViewBindings.findChildViewById(rootView, id);
      if (etPriceCode == null) {
        break missingId;
      }

      id = R.id.etWeightMax;
      EditText etWeightMax = ViewBindings.findChildViewById(rootView, id);
      if (etWeightMax == null) {
        break missingId;
      }

      id = R.id.etWeightMin;
      EditText etWeightMin = ViewBindings.findChildViewById(rootView, id);
      if (etWeightMin == null) {
        break missingId;
      }

      // From here several resource ids use underscores, as in ivs_design, while the fields stay
      // camel case; the R.id name, not the field name, is what must match the layout.
      id = R.id.ivs_design;
      ImageView ivsDesign = ViewBindings.findChildViewById(rootView, id);
      if (ivsDesign == null) {
        break missingId;
      }

      id = R.id.ivs_keyword;
      ImageView ivsKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivsKeyword == null) {
        break missingId;
      }

      id = R.id.ivs_price;
      ImageView ivsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivsPrice == null) {
        break missingId;
      }

      id = R.id.ivs_pricecode;
      ImageView ivsPricecode = ViewBindings.findChildViewById(rootView, id);
      if (ivsPricecode == null) {
        break missingId;
      }

      id = R.id.ivs_weight;
      ImageView ivsWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivsWeight == null) {
        break missingId;
      }

      id = R.id.ivs_width;
      ImageView ivsWidth = ViewBindings.findChildViewById(rootView, id);
      if (ivsWidth == null) {
        break missingId;
      }

      id = R.id.llDesignNo;
      LinearLayout llDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (llDesignNo == null) {
        break missingId;
      }

      id = R.id.llDesignNoContent;
      LinearLayout llDesignNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llDesignNoContent == null) {
        break missingId;
      }

      id = R.id.llPriceCode;
      LinearLayout llPriceCode = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCode == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWeightExpanded;
      // Same lookup as the others, but the view found must be a RelativeLayout to pass the
      // assignment.
      RelativeLayout llWeightExpanded = ViewBindings.findChildViewById(rootView, id);
      if (llWeightExpanded == null) {
        break missingId;
      }

      id = R.id.llkeyword;
      LinearLayout llkeyword = ViewBindings.findChildViewById(rootView, id);
      if (llkeyword == null) {
        break missingId;
      }

      id = R.id.llpieces;
      LinearLayout llpieces = ViewBindings.findChildViewById(rootView, id);
      if (llpieces == null) {
        break missingId;
      }

      id = R.id.llwidth;
      LinearLayout llwidth = ViewBindings.findChildViewById(rootView, id);
      if (llwidth == null) {
        break missingId;
      }

      id = R.id.rang;
      TextView rang = ViewBindings.findChildViewById(rootView, id);
      if (rang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignNo;
      TextView tvDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignNo == null) {
        break missingId;
      }

      id = R.id.tvKeywords;
      TextView tvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords == null) {
        break missingId;
      }

      id = R.id.tvPieces;
      TextView tvPieces = ViewBindings.findChildViewById(rootView, id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tvPriceCode;
      TextView tvPriceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCode == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weightmax;
      TextView tvWeightmax = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightmax == null) {
        break missingId;
      }

      id = R.id.tv_weightmin;
      TextView tvWeightmin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightmin == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // The root cast happens last, after all children were found; a root that is not a ScrollView
      // throws ClassCastException here instead of the NullPointerException used for missing
      // children.
      return new ActivityDamaraFilterBinding((ScrollView) rootView, btnReset, btnSearch, cbDesignNo,
          etDesignNo, etPriceCode, etWeightMax, etWeightMin, ivsDesign, ivsKeyword, ivsPrice,
          ivsPricecode, ivsWeight, ivsWidth, llDesignNo, llDesignNoContent, llPriceCode, llWeight,
          llWeightExpanded, llkeyword, llpieces, llwidth, rang, toolbar, toolbarTitle, tvDesignNo,
          tvKeywords, tvPieces, tvPriceCode, tvWeight, tvWeightmax, tvWeightmin, tvWidth);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message shows which layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
