/*
 * Binds the web-view layout: the root RelativeLayout, exposed both as rootView and mainContent,
 * and one WebView found by id. inflate builds R.layout.activity_web_view and passes the root to
 * bind. bind returns a binding only if the WebView exists, and otherwise throws a
 * NullPointerException naming its id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the view it receives.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final WebView webAbout;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContent, @NonNull WebView webAbout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.webAbout = webAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but attached only when asked, so a null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The root view itself is the main content container.
    RelativeLayout mainContent = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when webAbout is present.
    int id;
    missingId: {
      id = R.id.webAbout;
      WebView webAbout = ViewBindings.findChildViewById(rootView, id);
      if (webAbout == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, mainContent, webAbout);
    }
    // Only one lookup can fail here, so the message always names webAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
