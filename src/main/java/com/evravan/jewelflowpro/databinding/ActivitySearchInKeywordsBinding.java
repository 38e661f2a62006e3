/*
 * Binds the five child views of the activity_search_in_keywords layout, whose root is a
 * RelativeLayout. inflate creates the tree and delegates to bind, which looks up each view by ID
 * in order. The private constructor is reached only after all five are found, so every field of a
 * returned binding is non-null. The first absent view ends binding with an exception naming its
 * ID.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivitySearchInKeywordsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes it a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchInKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClose,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvKeywords,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.llSearch = llSearch;
    this.rvKeywords = rvKeywords;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when requested, and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_search_in_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInKeywordsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so the code after the block can name the first missing
    // view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only rootView's subtree is searched, so an R.id.toolbar view outside this layout is not
      // matched.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchInKeywordsBinding((RelativeLayout) rootView, etSearch, ivSearchClose,
          llSearch, rvKeywords, toolbar);
    }
    // Only reached through a break; getResourceName gives the readable name for the message, for
    // example one ending in id/rv_keywords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
