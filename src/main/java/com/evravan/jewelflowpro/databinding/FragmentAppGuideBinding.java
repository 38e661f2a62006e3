/*
 * Gives typed access to a layout with a RelativeLayout root holding a ViewPager, an
 * InkPageIndicator and an ImageView. inflate expands R.layout.fragment_app_guide and defers to
 * bind. bind resolves the three children in order and throws for the first one that is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

public final class FragmentAppGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final ImageView ivCloseAppGuide;

  @NonNull
  public final ViewPager pager;

  private FragmentAppGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull InkPageIndicator indicator, @NonNull ImageView ivCloseAppGuide,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCloseAppGuide = ivCloseAppGuide;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // inflated root, which bind requires. Attaching, if requested, happens through addView. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The lookup order is indicator, ivCloseAppGuide, pager. If both indicator and pager are
    // absent, only indicator is reported, because the block breaks before pager is tried.
    missingId: {
      id = R.id.indicator;
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCloseAppGuide;
      ImageView ivCloseAppGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAppGuide == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentAppGuideBinding((RelativeLayout) rootView, indicator, ivCloseAppGuide,
          pager);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so the message ends in something like id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
