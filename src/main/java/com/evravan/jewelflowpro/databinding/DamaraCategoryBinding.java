/*
 * Binds the damara_category layout to an empty-message text, a FrameLayout and a RecyclerView. The
 * root is kept as a plain View and never cast, so bind accepts whatever view type the layout's top
 * element is. bind looks up empty_msg, mainListFrameDamara and rvDamaraCategory in that order and
 * throws on the first one absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

@SuppressWarnings("unused")
public final class DamaraCategoryBinding implements ViewBinding {
  /**
   * Typed as View, so callers of getRoot must cast it themselves if they need a specific
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final FrameLayout mainListFrameDamara;

  @NonNull
  public final RecyclerView rvDamaraCategory;

  private DamaraCategoryBinding(@NonNull View rootView, @NonNull TextView emptyMsg,
      @NonNull FrameLayout mainListFrameDamara, @NonNull RecyclerView rvDamaraCategory) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.mainListFrameDamara = mainListFrameDamara;
    this.rvDamaraCategory = rvDamaraCategory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DamaraCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamaraCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.damara_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamaraCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.mainListFrameDamara;
      FrameLayout mainListFrameDamara = ViewBindings.findChildViewById(rootView, id);
      if (mainListFrameDamara == null) {
        break missingId;
      }

      id = R.id.rvDamaraCategory;
      RecyclerView rvDamaraCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvDamaraCategory == null) {
        break missingId;
      }

      // rootView goes to the constructor without a cast, so the root's own type cannot make bind
      // fail here.
      return new DamaraCategoryBinding(rootView, emptyMsg, mainListFrameDamara, rvDamaraCategory);
    }
    // If rvDamaraCategory is absent, the message ends with id/rvDamaraCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
