/*
 * Wraps the matrix_cat_steory layout, a LinearLayout root with a single ImageView, ivStoryImage.
 * Both inflate overloads inflate the layout detached, add it to the parent on request, and pass
 * the root to bind. bind builds the instance when iv_story_image is found and throws a
 * NullPointerException naming that ID when it is not.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class MatrixCatSteoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoryImage;

  private MatrixCatSteoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoryImage) {
    this.rootView = rootView;
    this.ivStoryImage = ivStoryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatrixCatSteoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatrixCatSteoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the layout root, so the root
    // is inflated detached and added separately; this keeps bind's input the layout's own
    // LinearLayout.
    View root = inflater.inflate(R.layout.matrix_cat_steory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatrixCatSteoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_story_image;
      // A view found under this ID that is not an ImageView fails the assignment with
      // ClassCastException rather than reaching the null check.
      ImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the single lookup has already succeeded here.
      return new MatrixCatSteoryBinding((LinearLayout) rootView, ivStoryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
