/*
 * Binds a RelativeLayout form with a title, an edit box and a submitclient view. It mirrors the
 * createmasterlayout2 binding, except that submitclient is typed as a TextView. As in the other
 * bindings, inflation feeds bind, which requires all three children and throws with the missing
 * id's name otherwise.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CreatemasterlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  /**
   * Typed as TextView, so code written against the Button field of the createmasterlayout2 binding
   * does not carry over without change.
   */
  @NonNull
  public final TextView submitclient;

  private CreatemasterlayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editBox,
      @NonNull TextView listtitle, @NonNull TextView submitclient) {
    this.rootView = rootView;
    this.editBox = editBox;
    this.listtitle = listtitle;
    this.submitclient = submitclient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatemasterlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatemasterlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is attached afterwards and
    // only on request.
    View root = inflater.inflate(R.layout.createmasterlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatemasterlayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block with that view's id left in id.
    missingId: {
      id = R.id.editBox;
      EditText editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = ViewBindings.findChildViewById(rootView, id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.submitclient;
      TextView submitclient = ViewBindings.findChildViewById(rootView, id);
      if (submitclient == null) {
        break missingId;
      }

      // Only a RelativeLayout root can be bound here.
      return new CreatemasterlayoutBinding((RelativeLayout) rootView, editBox, listtitle,
          submitclient);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
