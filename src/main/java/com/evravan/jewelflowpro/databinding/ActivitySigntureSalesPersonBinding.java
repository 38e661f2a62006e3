/*
 * Inflates the activity_signture_sales_person layout and binds two text views, a LinearLayout and
 * a SignaturePad from the gcacace signaturepad library to final fields. Callers go through inflate
 * or bind. bind resolves the four ids and throws NullPointerException naming the first that is
 * absent, so a returned instance never holds a null view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evravan.jewelflowpro.R;

public final class ActivitySigntureSalesPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearFilter;

  @NonNull
  public final TextView btnSubmitSignature;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final SignaturePad signaturePad;

  private ActivitySigntureSalesPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearFilter, @NonNull TextView btnSubmitSignature,
      @NonNull LinearLayout llBottomBtns, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.btnSubmitSignature = btnSubmitSignature;
    this.llBottomBtns = llBottomBtns;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigntureSalesPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigntureSalesPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; the root is added to it
    // afterwards only when asked, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_signture_sales_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigntureSalesPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClearFilter;
      TextView btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btnSubmitSignature;
      TextView btnSubmitSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSignature == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btns;
      LinearLayout llBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtns == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // findChildViewById returns the view cast to the declared type, so the signature_pad id must
      // belong to a SignaturePad or a subclass, otherwise this assignment throws
      // ClassCastException.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new ActivitySigntureSalesPersonBinding((LinearLayout) rootView, btnClearFilter,
          btnSubmitSignature, llBottomBtns, signaturePad);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
