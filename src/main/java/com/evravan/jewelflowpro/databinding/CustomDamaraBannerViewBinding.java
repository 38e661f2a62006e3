/*
 * Inflates the banner layout and exposes its root RelativeLayout and one KenBurnsView. Both
 * inflate overloads pass the root to bind. bind looks up that single child and either wraps it or
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.evravan.jewelflowpro.R;

public final class CustomDamaraBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KenBurnsView ivKenburn;

  private CustomDamaraBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull KenBurnsView ivKenburn) {
    this.rootView = rootView;
    this.ivKenburn = ivKenburn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDamaraBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, the root can take the parent's layout params
   * without being added twice. addView attaches it only on request.
   */
  @NonNull
  public static CustomDamaraBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_damara_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDamaraBannerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.ivKenburn;
      // With only one required view, R.id.ivKenburn is the only id the error can ever report.
      KenBurnsView ivKenburn = ViewBindings.findChildViewById(rootView, id);
      if (ivKenburn == null) {
        break missingId;
      }

      return new CustomDamaraBannerViewBinding((RelativeLayout) rootView, ivKenburn);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/name form,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
