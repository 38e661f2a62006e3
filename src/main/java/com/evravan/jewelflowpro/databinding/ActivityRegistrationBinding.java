/*
 * Gives typed access to the views of the activity_registration layout. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or by calling bind on a view
 * tree they already hold. bind looks up all nine child views by ID and hands them to the private
 * constructor, which only stores them, so every instance holds non-null references. If any view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final JfSegmentControl sgRegType;

  @NonNull
  public final JfSegmentControl sgRegTypeZorba;

  @NonNull
  public final TextView tvFontHolder;

  @NonNull
  public final TextView tvUserTypeLabel;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
      @NonNull ImageView ivLoginLogo, @NonNull LinearLayout llBtn, @NonNull LinearLayout llRegister,
      @NonNull ScrollView mainScrollview, @NonNull JfSegmentControl sgRegType,
      @NonNull JfSegmentControl sgRegTypeZorba, @NonNull TextView tvFontHolder,
      @NonNull TextView tvUserTypeLabel) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivLoginLogo = ivLoginLogo;
    this.llBtn = llBtn;
    this.llRegister = llRegister;
    this.mainScrollview = mainScrollview;
    this.sgRegType = sgRegType;
    this.sgRegTypeZorba = sgRegTypeZorba;
    this.tvFontHolder = tvFontHolder;
    this.tvUserTypeLabel = tvUserTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies the root's layout
    // params and the single add happens below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break the code below the block
    // knows which view was missing; lookups run in field order, so only the first absent view is
    // named even if several are missing.
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      ScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.sg_reg_type;
      JfSegmentControl sgRegType = ViewBindings.findChildViewById(rootView, id);
      if (sgRegType == null) {
        break missingId;
      }

      id = R.id.sg_reg_type_zorba;
      JfSegmentControl sgRegTypeZorba = ViewBindings.findChildViewById(rootView, id);
      if (sgRegTypeZorba == null) {
        break missingId;
      }

      id = R.id.tv_font_holder;
      TextView tvFontHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFontHolder == null) {
        break missingId;
      }

      id = R.id.tv_userType_label;
      TextView tvUserTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityRegistrationBinding((LinearLayout) rootView, btnCreate, ivLoginLogo,
          llBtn, llRegister, mainScrollview, sgRegType, sgRegTypeZorba, tvFontHolder,
          tvUserTypeLabel);
    }
    // Reached only by a break; getResourceName turns the int ID back into a readable name, so a
    // missing btn_create yields a message ending in id/btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
