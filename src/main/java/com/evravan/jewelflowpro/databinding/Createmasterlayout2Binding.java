/*
 * Binds a RelativeLayout form with a title, an edit box and a Button with id submitclient. It uses
 * the same view ids as the createmasterlayout binding, but here the submit control is a Button.
 * Views reach bind either from the inflate overloads or directly from the caller, and bind throws
 * naming the first id it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class Createmasterlayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  /**
   * Declared as Button, so this layout's submitclient view must be a Button. The other
   * create-master binding types the same id as a TextView.
   */
  @NonNull
  public final Button submitclient;

  private Createmasterlayout2Binding(@NonNull RelativeLayout rootView, @NonNull EditText editBox,
      @NonNull TextView listtitle, @NonNull Button submitclient) {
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
  public static Createmasterlayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Createmasterlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.createmasterlayout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Createmasterlayout2Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order editBox, listtitle, submitclient. The first null breaks out
    // with its id kept in id.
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
      Button submitclient = ViewBindings.findChildViewById(rootView, id);
      if (submitclient == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, the type getRoot returns.
      return new Createmasterlayout2Binding((RelativeLayout) rootView, editBox, listtitle,
          submitclient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
