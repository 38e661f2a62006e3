/*
 * Binds the account screen layout to typed fields: a coordinator root, a row with a switch, and
 * many text entries for profile, orders, enquiries, legal pages, sharing, version and session
 * actions. The inflate overloads build the view tree and pass its root to bind, which looks up
 * each child by id in a fixed order and returns a holder only when every required child exists.
 * One feedback text view is optional and may stay null. The root is exposed twice, through getRoot
 * and the public root field.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Instances come only from bind, through the private constructor, so each one holds final
 * references into exactly one inflated tree.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llStcm;

  @NonNull
  public final View orderSpace;

  /**
   * Holds the same CoordinatorLayout object as rootView. bind takes it from the root itself rather
   * than from a child lookup, so it cannot be missing.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Switch switchStcw;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChangeCurrency;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvCheckOutFav;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCustomDesignEnquiry;

  @NonNull
  public final TextView tvDesigns;

  @NonNull
  public final TextView tvEnquiries;

  /**
   * The only nullable view here: bind does not stop when it is absent, so callers must check it
   * for null before setting text or listeners.
   */
  @Nullable
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSingup;

  @NonNull
  public final TextView tvStcm;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUsersession;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionVal;

  @NonNull
  public final TextView tvViewLog;

  /**
   * Stores references only. No lookup or check happens here, which is why bind must finish all its
   * lookups before calling it.
   */
  private ActivityMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llStcm, @NonNull View orderSpace, @NonNull CoordinatorLayout root,
      @NonNull Switch switchStcw, @NonNull TextView tvAbout, @NonNull TextView tvCall,
      @NonNull TextView tvChangeCurrency, @NonNull TextView tvChangePassword,
      @NonNull TextView tvCheckOutFav, @NonNull TextView tvContact,
      @NonNull TextView tvCustomDesignEnquiry, @NonNull TextView tvDesigns,
      @NonNull TextView tvEnquiries, @Nullable TextView tvFeedback, @NonNull TextView tvHelp,
      @NonNull TextView tvLogin, @NonNull TextView tvLogout, @NonNull TextView tvOrders,
      @NonNull TextView tvPolicy, @NonNull TextView tvProfile, @NonNull TextView tvRate,
      @NonNull TextView tvServer, @NonNull TextView tvShare, @NonNull TextView tvSingup,
      @NonNull TextView tvStcm, @NonNull TextView tvTerms, @NonNull TextView tvUsersession,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionVal, @NonNull TextView tvViewLog) {
    this.rootView = rootView;
    this.llStcm = llStcm;
    this.orderSpace = orderSpace;
    this.root = root;
    this.switchStcw = switchStcw;
    this.tvAbout = tvAbout;
    this.tvCall = tvCall;
    this.tvChangeCurrency = tvChangeCurrency;
    this.tvChangePassword = tvChangePassword;
    this.tvCheckOutFav = tvCheckOutFav;
    this.tvContact = tvContact;
    this.tvCustomDesignEnquiry = tvCustomDesignEnquiry;
    this.tvDesigns = tvDesigns;
    this.tvEnquiries = tvEnquiries;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvOrders = tvOrders;
    this.tvPolicy = tvPolicy;
    this.tvProfile = tvProfile;
    this.tvRate = tvRate;
    this.tvServer = tvServer;
    this.tvShare = tvShare;
    this.tvSingup = tvSingup;
    this.tvStcm = tvStcm;
    this.tvTerms = tvTerms;
    this.tvUsersession = tvUsersession;
    this.tvVersion = tvVersion;
    this.tvVersionVal = tvVersionVal;
    this.tvViewLog = tvViewLog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the root gets no container
    // layout params and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in the inflater call, and a given parent only supplies layout
    // params. attachToParent instead triggers the addView below, which requires parent to be
    // non-null; bind then runs on the root either way.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups go in the listed order and the first null breaks out, so if tv_about and tv_help
    // were both absent the exception would name tv_about.
    missingId: {
      id = R.id.ll_stcm;
      LinearLayout llStcm = ViewBindings.findChildViewById(rootView, id);
      if (llStcm == null) {
        break missingId;
      }

      id = R.id.order_space;
      // Declared as plain View, so any widget type carrying this id satisfies the lookup.
      View orderSpace = ViewBindings.findChildViewById(rootView, id);
      if (orderSpace == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches beneath the root and
      // does not return the root itself. A root of another type throws ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.switch_stcw;
      // The lookup result is cast on assignment, so a view with this id that is not a Switch
      // throws ClassCastException rather than breaking out.
      Switch switchStcw = ViewBindings.findChildViewById(rootView, id);
      if (switchStcw == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_changeCurrency;
      TextView tvChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_changePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_checkOutFav;
      TextView tvCheckOutFav = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutFav == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_custom_design_enquiry;
      TextView tvCustomDesignEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDesignEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_designs;
      TextView tvDesigns = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigns == null) {
        break missingId;
      }

      id = R.id.tv_enquiries;
      TextView tvEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiries == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, R.id.tv_feedback);

      // The optional feedback lookup above neither sets id nor breaks, so its absence leaves
      // tvFeedback null and the lookups continue here. id still holds tv_enquiries until this line
      // replaces it.
      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_singup;
      TextView tvSingup = ViewBindings.findChildViewById(rootView, id);
      if (tvSingup == null) {
        break missingId;
      }

      id = R.id.tv_stcm;
      TextView tvStcm = ViewBindings.findChildViewById(rootView, id);
      if (tvStcm == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_usersession;
      TextView tvUsersession = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersession == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_val;
      TextView tvVersionVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionVal == null) {
        break missingId;
      }

      id = R.id.tv_view_log;
      TextView tvViewLog = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLog == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root object is passed twice, as
      // rootView and as root, so getRoot() and the root field return the same view.
      return new ActivityMyAccountBinding((CoordinatorLayout) rootView, llStcm, orderSpace, root,
          switchStcw, tvAbout, tvCall, tvChangeCurrency, tvChangePassword, tvCheckOutFav, tvContact,
          tvCustomDesignEnquiry, tvDesigns, tvEnquiries, tvFeedback, tvHelp, tvLogin, tvLogout,
          tvOrders, tvPolicy, tvProfile, tvRate, tvServer, tvShare, tvSingup, tvStcm, tvTerms,
          tvUsersession, tvVersion, tvVersionVal, tvViewLog);
    }
    // id is the value set just before the failing check, for example R.id.tv_terms if that view
    // alone is missing. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
