/*
 * Binds the company list screen: a LinearLayout root with a title, an edit box, a RecyclerView and
 * an email section made of a heading, a line and a nested LinearLayout, plus a divider. The
 * inflate overloads inflate the layout and hand it to bind, and bind is also the entry point for
 * an existing view. bind resolves all seven children by id and throws naming the first one that is
 * missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CompanylistlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the client list binding, this list is a RecyclerView, so it is driven by a RecyclerView
   * adapter rather than a ListView adapter.
   */
  @NonNull
  public final RecyclerView List;

  /**
   * divider and emailLine are typed as plain View, so any widget with these ids satisfies the
   * lookup and callers can use only View methods on them.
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

  private CompanylistlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView List, @NonNull View divider, @NonNull EditText editBox,
      @NonNull TextView emailHeading, @NonNull View emailLine, @NonNull TextView listtitle,
      @NonNull LinearLayout llEmailView) {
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
  public static CompanylistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanylistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.companylistlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanylistlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any of the seven lookups that returns null breaks out here, leaving its id in id for the
    // error message.
    missingId: {
      id = R.id.List;
      RecyclerView List = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout, matching the type getRoot declares.
      return new CompanylistlayoutBinding((LinearLayout) rootView, List, divider, editBox,
          emailHeading, emailLine, listtitle, llEmailView);
    }
    // The numeric id is resolved to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
