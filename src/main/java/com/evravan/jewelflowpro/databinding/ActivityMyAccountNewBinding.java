/*
 * Holds typed references to the views of the activity_my_account_new layout, so callers reach them
 * as fields instead of through repeated findViewById calls. Control enters through one of two
 * inflate overloads or through bind: inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by resource id, then passes all of them to the
 * private constructor. Lookups run in a fixed order, and the first one that finds nothing stops
 * the whole bind with a NullPointerException naming that id, so a binding object exists only when
 * every lookup succeeded. The instance holds no state beyond these final references, and the root
 * must be a LinearLayout because bind casts it to one.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class ActivityMyAccountNewBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and exposed through getRoot. It is the same object stored
   * in mainLayout, since bind takes both from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView containers, found by id like every other child. The declared type must match the
   * class used in the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView devoptionCardlayout;

  @NonNull
  public final TextView editprofileText;

  @NonNull
  public final CardView firstLayout;

  /**
   * None of the ImageView references is optional. Removing any of these ids from the layout makes
   * bind throw for the whole layout rather than leave a single field null.
   */
  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivIconCurrency;

  @NonNull
  public final ImageView ivIconDefPref;

  @NonNull
  public final ImageView ivIconFeedback;

  @NonNull
  public final ImageView ivIconGuide;

  @NonNull
  public final ImageView ivIconLogView;

  @NonNull
  public final ImageView ivIconPassword;

  @NonNull
  public final ImageView ivIconPolicy;

  @NonNull
  public final ImageView ivIconServer;

  @NonNull
  public final ImageView ivIconShareApp;

  @NonNull
  public final ImageView ivIconSpSession;

  @NonNull
  public final ImageView ivIconStwc;

  @NonNull
  public final ImageView ivIconTerm;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final ImageView ivRunningStyle;

  /**
   * The LinearLayout fields from here on are only stored by this class. Any listeners, visibility
   * changes or text updates come from whoever holds the binding.
   */
  @NonNull
  public final LinearLayout llBtnAllOrder;

  @NonNull
  public final LinearLayout llBtnEditProfile;

  @NonNull
  public final LinearLayout llBtnLogin;

  @NonNull
  public final LinearLayout llBtnLogout;

  @NonNull
  public final LinearLayout llBtnRegister;

  @NonNull
  public final LinearLayout llBtnRunningStyle;

  @NonNull
  public final LinearLayout llOpChangeCurrency;

  @NonNull
  public final LinearLayout llOpChangePassword;

  @NonNull
  public final LinearLayout llOpChangeServer;

  @NonNull
  public final LinearLayout llOpCustomerMode;

  @NonNull
  public final LinearLayout llOpDefaultPref;

  @NonNull
  public final LinearLayout llOpFeedback;

  @NonNull
  public final LinearLayout llOpGuide;

  @NonNull
  public final LinearLayout llOpLogView;

  @NonNull
  public final LinearLayout llOpPolicy;

  @NonNull
  public final LinearLayout llOpShareApp;

  @NonNull
  public final LinearLayout llOpSpSession;

  @NonNull
  public final LinearLayout llOpTerm;

  @NonNull
  public final LinearLayout llSectionDeveloperOption;

  @NonNull
  public final LinearLayout llSectionMyAccount;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView logoutText;

  /**
   * Refers to the root view itself, not to a descendant, so it is always the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CardView moreCardlayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView myaccountText;

  @NonNull
  public final CardView myaccoutCardlayout;

  @NonNull
  public final TextView regiText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CardView shareCardlayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView signText;

  /**
   * The only SwitchCompat reference. bind requires the layout view with this id to be a
   * SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat switchStcw;

  /**
   * These TextView references are only located by bind. Their text is whatever the layout or later
   * callers set.
   */
  @NonNull
  public final TextView tvAllOrderLabel;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChnageserver;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDefaultPref;

  @NonNull
  public final TextView tvEneableguide;

  @NonNull
  public final TextView tvFeedbackNew;

  @NonNull
  public final TextView tvHeadingDeveloperOption;

  @NonNull
  public final TextView tvLogview;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRunningStyle;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvShareapp;

  @NonNull
  public final TextView tvTermcondition;

  @NonNull
  public final TextView tvToolbarSubtitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null. The parameter order must match the argument list at the end of bind exactly: many
   * neighbouring parameters share a type, so a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  private ActivityMyAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView devoptionCardlayout, @NonNull TextView editprofileText,
      @NonNull CardView firstLayout, @NonNull ImageView ivAllOrder, @NonNull ImageView ivClose,
      @NonNull ImageView ivEditProfile, @NonNull ImageView ivIconCurrency,
      @NonNull ImageView ivIconDefPref, @NonNull ImageView ivIconFeedback,
      @NonNull ImageView ivIconGuide, @NonNull ImageView ivIconLogView,
      @NonNull ImageView ivIconPassword, @NonNull ImageView ivIconPolicy,
      @NonNull ImageView ivIconServer, @NonNull ImageView ivIconShareApp,
      @NonNull ImageView ivIconSpSession, @NonNull ImageView ivIconStwc,
      @NonNull ImageView ivIconTerm, @NonNull ImageView ivLogin, @NonNull ImageView ivLogout,
      @NonNull ImageView ivRegister, @NonNull ImageView ivRunningStyle,
      @NonNull LinearLayout llBtnAllOrder, @NonNull LinearLayout llBtnEditProfile,
      @NonNull LinearLayout llBtnLogin, @NonNull LinearLayout llBtnLogout,
      @NonNull LinearLayout llBtnRegister, @NonNull LinearLayout llBtnRunningStyle,
      @NonNull LinearLayout llOpChangeCurrency, @NonNull LinearLayout llOpChangePassword,
      @NonNull LinearLayout llOpChangeServer, @NonNull LinearLayout llOpCustomerMode,
      @NonNull LinearLayout llOpDefaultPref, @NonNull LinearLayout llOpFeedback,
      @NonNull LinearLayout llOpGuide, @NonNull LinearLayout llOpLogView,
      @NonNull LinearLayout llOpPolicy, @NonNull LinearLayout llOpShareApp,
      @NonNull LinearLayout llOpSpSession, @NonNull LinearLayout llOpTerm,
      @NonNull LinearLayout llSectionDeveloperOption, @NonNull LinearLayout llSectionMyAccount,
      @NonNull LinearLayout llToolbar, @NonNull TextView logoutText,
      @NonNull LinearLayout mainLayout, @NonNull CardView moreCardlayout,
      @NonNull TextView moreText, @NonNull TextView myaccountText,
      @NonNull CardView myaccoutCardlayout, @NonNull TextView regiText,
      @NonNull LinearLayout secondLayout, @NonNull CardView shareCardlayout,
      @NonNull TextView shareText, @NonNull TextView signText, @NonNull SwitchCompat switchStcw,
      @NonNull TextView tvAllOrderLabel, @NonNull TextView tvChangePassword,
      @NonNull TextView tvChnageserver, @NonNull TextView tvCurrency,
      @NonNull TextView tvDefaultPref, @NonNull TextView tvEneableguide,
      @NonNull TextView tvFeedbackNew, @NonNull TextView tvHeadingDeveloperOption,
      @NonNull TextView tvLogview, @NonNull TextView tvPrivacy, @NonNull TextView tvRunningStyle,
      @NonNull TextView tvSession, @NonNull TextView tvShareapp, @NonNull TextView tvTermcondition,
      @NonNull TextView tvToolbarSubtitle, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvVersion) {
    // Plain field stores with no validation. The non-null guarantee comes entirely from the checks
    // in bind.
    this.rootView = rootView;
    this.devoptionCardlayout = devoptionCardlayout;
    this.editprofileText = editprofileText;
    this.firstLayout = firstLayout;
    this.ivAllOrder = ivAllOrder;
    this.ivClose = ivClose;
    this.ivEditProfile = ivEditProfile;
    this.ivIconCurrency = ivIconCurrency;
    this.ivIconDefPref = ivIconDefPref;
    this.ivIconFeedback = ivIconFeedback;
    this.ivIconGuide = ivIconGuide;
    this.ivIconLogView = ivIconLogView;
    this.ivIconPassword = ivIconPassword;
    this.ivIconPolicy = ivIconPolicy;
    this.ivIconServer = ivIconServer;
    this.ivIconShareApp = ivIconShareApp;
    this.ivIconSpSession = ivIconSpSession;
    this.ivIconStwc = ivIconStwc;
    this.ivIconTerm = ivIconTerm;
    this.ivLogin = ivLogin;
    this.ivLogout = ivLogout;
    this.ivRegister = ivRegister;
    this.ivRunningStyle = ivRunningStyle;
    this.llBtnAllOrder = llBtnAllOrder;
    this.llBtnEditProfile = llBtnEditProfile;
    this.llBtnLogin = llBtnLogin;
    this.llBtnLogout = llBtnLogout;
    this.llBtnRegister = llBtnRegister;
    this.llBtnRunningStyle = llBtnRunningStyle;
    this.llOpChangeCurrency = llOpChangeCurrency;
    this.llOpChangePassword = llOpChangePassword;
    this.llOpChangeServer = llOpChangeServer;
    this.llOpCustomerMode = llOpCustomerMode;
    this.llOpDefaultPref = llOpDefaultPref;
    this.llOpFeedback = llOpFeedback;
    this.llOpGuide = llOpGuide;
    this.llOpLogView = llOpLogView;
    this.llOpPolicy = llOpPolicy;
    this.llOpShareApp = llOpShareApp;
    this.llOpSpSession = llOpSpSession;
    this.llOpTerm = llOpTerm;
    this.llSectionDeveloperOption = llSectionDeveloperOption;
    this.llSectionMyAccount = llSectionMyAccount;
    this.llToolbar = llToolbar;
    this.logoutText = logoutText;
    this.mainLayout = mainLayout;
    this.moreCardlayout = moreCardlayout;
    this.moreText = moreText;
    this.myaccountText = myaccountText;
    this.myaccoutCardlayout = myaccoutCardlayout;
    this.regiText = regiText;
    this.secondLayout = secondLayout;
    this.shareCardlayout = shareCardlayout;
    this.shareText = shareText;
    this.signText = signText;
    this.switchStcw = switchStcw;
    this.tvAllOrderLabel = tvAllOrderLabel;
    this.tvChangePassword = tvChangePassword;
    this.tvChnageserver = tvChnageserver;
    this.tvCurrency = tvCurrency;
    this.tvDefaultPref = tvDefaultPref;
    this.tvEneableguide = tvEneableguide;
    this.tvFeedbackNew = tvFeedbackNew;
    this.tvHeadingDeveloperOption = tvHeadingDeveloperOption;
    this.tvLogview = tvLogview;
    this.tvPrivacy = tvPrivacy;
    this.tvRunningStyle = tvRunningStyle;
    this.tvSession = tvSession;
    this.tvShareapp = tvShareapp;
    this.tvTermcondition = tvTermcondition;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root LinearLayout required by the ViewBinding contract, the same object as
   * mainLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the tree is created detached. With no parent, the
   * inflater does not turn the root's layout attributes into LayoutParams; that happens only when
   * the caller later adds the root to a container.
   */
  @NonNull
  public static ActivityMyAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent. Setting attachToParent to true needs a
   * non-null parent, because that parent is then used directly to add the root.
   */
  @NonNull
  public static ActivityMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout's own root rather than
    // the parent. Passing the parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_my_account_new, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root, which bind
    // needs. The view hierarchy ends up the same as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The checks for required children happen in bind, after the optional addView. A layout
    // missing an id therefore throws only after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree whose root is a LinearLayout and whose descendants
   * carry every id looked up below. Each step stores its id in id before searching, so when a
   * search returns null the break leaves id naming the view that was not found. On success every
   * reference goes to the constructor; on failure no instance is created and the method throws.
   */
  @NonNull
  public static ActivityMyAccountNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last attempted id can still be read after a break
    // jumps past the block's end.
    int id;
    // Labeled block used as the single exit for every failed lookup. The label shares its name
    // with the String built after the block, which Java allows because labels and local variables
    // are in separate namespaces.
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are absent the error
      // names the first one in this order. For example, if both iv_close and tv_version are
      // missing, the searches for devoption_cardlayout, editprofile_text, first_layout and
      // iv_all_order succeed. The search for iv_close then returns null, the exception reports
      // iv_close, and tv_version is never searched.
      id = R.id.devoption_cardlayout;
      // findChildViewById searches the descendants of rootView but skips rootView itself, and
      // returns null when no descendant carries the id. Its result is cast to the declared local
      // type on assignment.
      CardView devoptionCardlayout = ViewBindings.findChildViewById(rootView, id);
      if (devoptionCardlayout == null) {
        break missingId;
      }

      id = R.id.editprofile_text;
      TextView editprofileText = ViewBindings.findChildViewById(rootView, id);
      if (editprofileText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      CardView firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.iv_all_order;
      ImageView ivAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOrder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_icon_currency;
      ImageView ivIconCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCurrency == null) {
        break missingId;
      }

      id = R.id.iv_icon_def_pref;
      ImageView ivIconDefPref = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDefPref == null) {
        break missingId;
      }

      id = R.id.iv_icon_feedback;
      ImageView ivIconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFeedback == null) {
        break missingId;
      }

      id = R.id.iv_icon_guide;
      ImageView ivIconGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGuide == null) {
        break missingId;
      }

      id = R.id.iv_icon_log_view;
      ImageView ivIconLogView = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLogView == null) {
        break missingId;
      }

      id = R.id.iv_icon_password;
      ImageView ivIconPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPassword == null) {
        break missingId;
      }

      id = R.id.iv_icon_policy;
      ImageView ivIconPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPolicy == null) {
        break missingId;
      }

      id = R.id.iv_icon_server;
      ImageView ivIconServer = ViewBindings.findChildViewById(rootView, id);
      if (ivIconServer == null) {
        break missingId;
      }

      id = R.id.iv_icon_share_app;
      ImageView ivIconShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconShareApp == null) {
        break missingId;
      }

      id = R.id.iv_icon_sp_session;
      ImageView ivIconSpSession = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSpSession == null) {
        break missingId;
      }

      id = R.id.iv_icon_stwc;
      ImageView ivIconStwc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStwc == null) {
        break missingId;
      }

      id = R.id.iv_icon_term;
      ImageView ivIconTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTerm == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.iv_running_style;
      ImageView ivRunningStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningStyle == null) {
        break missingId;
      }

      // A container id is checked just like a leaf view's id. Finding the container says nothing
      // about the views inside it, since each of those gets its own lookup.
      id = R.id.ll_btn_all_order;
      LinearLayout llBtnAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAllOrder == null) {
        break missingId;
      }

      id = R.id.ll_btn_edit_profile;
      LinearLayout llBtnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.ll_btn_login;
      LinearLayout llBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLogin == null) {
        break missingId;
      }

      id = R.id.ll_btn_logout;
      LinearLayout llBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLogout == null) {
        break missingId;
      }

      id = R.id.ll_btn_register;
      LinearLayout llBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRegister == null) {
        break missingId;
      }

      id = R.id.ll_btn_running_style;
      LinearLayout llBtnRunningStyle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRunningStyle == null) {
        break missingId;
      }

      id = R.id.ll_op_change_currency;
      LinearLayout llOpChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llOpChangeCurrency == null) {
        break missingId;
      }

      id = R.id.ll_op_change_password;
      LinearLayout llOpChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llOpChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_op_change_server;
      LinearLayout llOpChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (llOpChangeServer == null) {
        break missingId;
      }

      // Every step follows the same pattern: set id, search, break on null. Adding a view means
      // adding a block here, a field, a constructor parameter, a constructor assignment and an
      // argument in the final call, all in matching positions.
      id = R.id.ll_op_customer_mode;
      LinearLayout llOpCustomerMode = ViewBindings.findChildViewById(rootView, id);
      if (llOpCustomerMode == null) {
        break missingId;
      }

      id = R.id.ll_op_default_pref;
      LinearLayout llOpDefaultPref = ViewBindings.findChildViewById(rootView, id);
      if (llOpDefaultPref == null) {
        break missingId;
      }

      id = R.id.ll_op_feedback;
      LinearLayout llOpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llOpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_op_guide;
      LinearLayout llOpGuide = ViewBindings.findChildViewById(rootView, id);
      if (llOpGuide == null) {
        break missingId;
      }

      id = R.id.ll_op_log_view;
      LinearLayout llOpLogView = ViewBindings.findChildViewById(rootView, id);
      if (llOpLogView == null) {
        break missingId;
      }

      id = R.id.ll_op_policy;
      LinearLayout llOpPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llOpPolicy == null) {
        break missingId;
      }

      id = R.id.ll_op_share_app;
      LinearLayout llOpShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llOpShareApp == null) {
        break missingId;
      }

      id = R.id.ll_op_sp_session;
      LinearLayout llOpSpSession = ViewBindings.findChildViewById(rootView, id);
      if (llOpSpSession == null) {
        break missingId;
      }

      id = R.id.ll_op_term;
      LinearLayout llOpTerm = ViewBindings.findChildViewById(rootView, id);
      if (llOpTerm == null) {
        break missingId;
      }

      // Section containers are required like everything else. Hiding one at run time leaves bind
      // unaffected, but deleting its id from the layout makes bind throw.
      id = R.id.ll_section_developer_option;
      LinearLayout llSectionDeveloperOption = ViewBindings.findChildViewById(rootView, id);
      if (llSectionDeveloperOption == null) {
        break missingId;
      }

      id = R.id.ll_section_my_account;
      LinearLayout llSectionMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSectionMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, because findChildViewById never returns
      // the view it is called on. If rootView is not a LinearLayout, this cast throws
      // ClassCastException instead of the NullPointerException used for missing ids. Because the
      // cast sits midway through the lookups, a missing id earlier in the order is reported before
      // the root's type is ever checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.more_cardlayout;
      CardView moreCardlayout = ViewBindings.findChildViewById(rootView, id);
      if (moreCardlayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.myaccount_text;
      TextView myaccountText = ViewBindings.findChildViewById(rootView, id);
      if (myaccountText == null) {
        break missingId;
      }

      id = R.id.myaccout_cardlayout;
      CardView myaccoutCardlayout = ViewBindings.findChildViewById(rootView, id);
      if (myaccoutCardlayout == null) {
        break missingId;
      }

      id = R.id.regi_text;
      TextView regiText = ViewBindings.findChildViewById(rootView, id);
      if (regiText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.share_cardlayout;
      CardView shareCardlayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCardlayout == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // The type is inferred from the local variable, so the found view is cast to SwitchCompat on
      // assignment. A view with this id but of another class causes a ClassCastException rather
      // than the missing-id exception.
      id = R.id.switch_stcw;
      SwitchCompat switchStcw = ViewBindings.findChildViewById(rootView, id);
      if (switchStcw == null) {
        break missingId;
      }

      id = R.id.tv_all_order_label;
      TextView tvAllOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrderLabel == null) {
        break missingId;
      }

      // Resource ids are matched exactly as written, including mixed case such as
      // tv_changePassword and tvSession. Renaming an id in the layout means renaming the matching
      // R.id reference here as well.
      id = R.id.tv_changePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_chnageserver;
      TextView tvChnageserver = ViewBindings.findChildViewById(rootView, id);
      if (tvChnageserver == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_default_pref;
      TextView tvDefaultPref = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPref == null) {
        break missingId;
      }

      id = R.id.tv_eneableguide;
      TextView tvEneableguide = ViewBindings.findChildViewById(rootView, id);
      if (tvEneableguide == null) {
        break missingId;
      }

      id = R.id.tv_feedback_new;
      TextView tvFeedbackNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNew == null) {
        break missingId;
      }

      id = R.id.tv_heading_developer_option;
      TextView tvHeadingDeveloperOption = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingDeveloperOption == null) {
        break missingId;
      }

      id = R.id.tv_logview;
      TextView tvLogview = ViewBindings.findChildViewById(rootView, id);
      if (tvLogview == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_running_style;
      TextView tvRunningStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningStyle == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_shareapp;
      TextView tvShareapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareapp == null) {
        break missingId;
      }

      id = R.id.tv_termcondition;
      TextView tvTermcondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermcondition == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subtitle;
      TextView tvToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the statement after it means every reference collected above is
      // non-null.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter order. rootView is cast once more
      // for the rootView field, so rootView and mainLayout end up as the same instance.
      return new ActivityMyAccountNewBinding((LinearLayout) rootView, devoptionCardlayout,
          editprofileText, firstLayout, ivAllOrder, ivClose, ivEditProfile, ivIconCurrency,
          ivIconDefPref, ivIconFeedback, ivIconGuide, ivIconLogView, ivIconPassword, ivIconPolicy,
          ivIconServer, ivIconShareApp, ivIconSpSession, ivIconStwc, ivIconTerm, ivLogin, ivLogout,
          ivRegister, ivRunningStyle, llBtnAllOrder, llBtnEditProfile, llBtnLogin, llBtnLogout,
          llBtnRegister, llBtnRunningStyle, llOpChangeCurrency, llOpChangePassword,
          llOpChangeServer, llOpCustomerMode, llOpDefaultPref, llOpFeedback, llOpGuide, llOpLogView,
          llOpPolicy, llOpShareApp, llOpSpSession, llOpTerm, llSectionDeveloperOption,
          llSectionMyAccount, llToolbar, logoutText, mainLayout, moreCardlayout, moreText,
          myaccountText, myaccoutCardlayout, regiText, secondLayout, shareCardlayout, shareText,
          signText, switchStcw, tvAllOrderLabel, tvChangePassword, tvChnageserver, tvCurrency,
          tvDefaultPref, tvEneableguide, tvFeedbackNew, tvHeadingDeveloperOption, tvLogview,
          tvPrivacy, tvRunningStyle, tvSession, tvShareapp, tvTermcondition, tvToolbarSubtitle,
          tvToolbarTitle, tvVersion);
    }
    // Reached only through a break, so id holds the resource id whose lookup failed.
    // getResourceName turns it into the package:type/entry form; in the example traced above, that
    // is the full name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and of both inflate
    // overloads either get a complete binding or an exception. A partly filled instance never
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
