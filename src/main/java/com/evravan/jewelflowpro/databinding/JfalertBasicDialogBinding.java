/*
 * Gives typed access to the views of the jfalert_basic_dialog layout: a RelativeLayout root
 * holding a title, a message, an icon, an input field, two buttons and a cancel text. inflate with
 * no parent returns a detached root for the caller to place, while bind can wrap a root inflated
 * elsewhere. All seven children are required: bind throws if any is absent, naming the first one
 * missing. The fields are final and set only in the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class JfalertBasicDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSecondary;

  /**
   * The only editable field. Callers read its text through this reference, since the binding keeps
   * no separate copy of the value.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Bound as a TextView, not a Button, so code that handles it must use TextView or View methods.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private JfalertBasicDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSecondary, @NonNull EditText etValue, @NonNull ImageView ivIcon,
      @NonNull TextView tvCancel, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSecondary = btnSecondary;
    this.etValue = etValue;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JfalertBasicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, ready to be handed to whatever container will show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JfalertBasicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, so the root is added exactly
    // once and only when requested. A true flag with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.jfalert_basic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JfalertBasicDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if iv_icon is absent, btn_ok, btn_secondary and etValue are found, the fourth check
    // breaks out with id set to R.id.iv_icon, and the exception names iv_icon. tvCancel, tv_msg
    // and tv_title are never searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found. A root that is not a
      // RelativeLayout therefore throws a ClassCastException at this point rather than the
      // missing-view error.
      return new JfalertBasicDialogBinding((RelativeLayout) rootView, btnOk, btnSecondary, etValue,
          ivIcon, tvCancel, tvMsg, tvTitle);
    }
    // Resolves the id to its resource name only on the failure path, so successful binds do no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
