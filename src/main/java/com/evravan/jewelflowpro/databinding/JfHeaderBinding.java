/*
 * Binds the jf_header layout, whose views are inflated straight into a parent the caller supplies.
 * Because of that, the binding's root is that parent and not a view of its own. inflate adds the
 * layout under parent and then bind searches parent for the heading container, separator line,
 * space view and title. No parentless inflate exists, because the layout has nowhere to go without
 * a parent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

import java.util.Objects;

public final class JfHeaderBinding implements ViewBinding {
  /**
   * For instances made by inflate, this is the caller's parent. For instances made by bind, it is
   * whatever view was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llHeading;

  /**
   * separatorLine and space are plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTitle;

  private JfHeaderBinding(@NonNull View rootView, @NonNull LinearLayout llHeading,
      @NonNull View separatorLine, @NonNull View space, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHeading = llHeading;
    this.separatorLine = separatorLine;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is attached during inflation. A null parent fails
    // here with a NullPointerException whose message is "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so there is no attach flag and no
    // addView call.
    inflater.inflate(R.layout.jf_header, parent);
    // Binds parent, not the inflated view. getRoot therefore returns the caller's parent, and the
    // searches cover all of parent's descendants, including views that were there before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static JfHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_heading;
      LinearLayout llHeading = ViewBindings.findChildViewById(rootView, id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JfHeaderBinding(rootView, llHeading, separatorLine, space, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
