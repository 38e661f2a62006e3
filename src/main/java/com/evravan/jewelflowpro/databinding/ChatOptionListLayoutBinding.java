/*
 * Holds typed references to the seven children of chat_option_list_layout: a ListView, two plain
 * Views, an EditText, two TextViews and a LinearLayout. Construction happens only in bind, which
 * looks each child up by ID in a fixed order and builds the object only when every lookup
 * succeeds. A missing child ends the lookups at once with a NullPointerException naming that ID,
 * so later views are never searched. The references are final and set once, so the binding stays
 * tied to a single inflated root.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ChatOptionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView List;

  /**
   * divider and emailLine are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView emailHeading;

  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llEmailView;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ChatOptionListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView List,
      @NonNull View divider, @NonNull EditText editBox, @NonNull TextView emailHeading,
      @NonNull View emailLine, @NonNull TextView listtitle, @NonNull LinearLayout llEmailView) {
    this.rootView = rootView;
    this.List = List;
    this.divider = divider;
    this.editBox = editBox;
    this.emailHeading = emailHeading;
    this.emailLine = emailLine;
    this.listtitle = listtitle;
    this.llEmailView = llEmailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_option_list_layout, parent, false);
    // attachToParent true needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOptionListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order; for example, with List and divider present but editBox
    // absent, id is R.id.editBox when the block breaks and the exception message names editBox.
    missingId: {
      id = R.id.List;
      ListView List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editBox;
      EditText editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.emailHeading;
      TextView emailHeading = ViewBindings.findChildViewById(rootView, id);
      if (emailHeading == null) {
        break missingId;
      }

      id = R.id.email_line;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = ViewBindings.findChildViewById(rootView, id);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.llEmailView;
      LinearLayout llEmailView = ViewBindings.findChildViewById(rootView, id);
      if (llEmailView == null) {
        break missingId;
      }

      // Each argument is known non-null at this point, which backs the @NonNull field annotations.
      return new ChatOptionListLayoutBinding((LinearLayout) rootView, List, divider, editBox,
          emailHeading, emailLine, listtitle, llEmailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
