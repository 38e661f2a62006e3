/*
 * Lays out the account screen in its own card layout while reusing everything else from
 * MyAccountActivity. Only setUpScreen is overridden, so the parent's onCreate still sets net and
 * loggedIn first, and the inherited bindRow, bindPageRow, dialogs, openOrders and confirmLogout do
 * the work. The screen draws its own toolbar, with a close button, instead of using JfToolbar, and
 * tints a fixed set of row icons with the highlight colour. Some rows follow different conditions
 * from the old layout: a running-style row only for salespersons and a developer section only in
 * the debug app. bindMoreRows adds the rows the two layouts share.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.evravan.jewelflowpro.databinding.ActivityMyAccountNewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

/**
 * The account screen in the newer card layout, chosen by the "is_new_account" setting: the user's
 * name and number head it, with the same actions as MyAccountActivity.
 */
public class MyAccountActivityNew extends MyAccountActivity {

    @Override
    protected void setUpScreen() {
        final ActivityMyAccountNewBinding binding = ActivityMyAccountNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This layout sets the orientation and status bar colour itself; the parent's setUpScreen
        // sets neither directly.
        Common.init().setActivityOrientation(this);
        getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));

        binding.mainLayout.setBackgroundColor(JfColors.get("body_background"));
        binding.llToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        binding.tvToolbarTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.tvToolbarSubtitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        binding.ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (loggedIn) {
            binding.tvToolbarTitle.setText(SingletonClass.getinstance().userFullname);
            // The subtitle is the details text with the name removed and trimmed: "X\n+1
            // 5550100\nCo" becomes "+1 5550100\nCo". replace removes every occurrence of the name,
            // including one inside the company name.
            binding.tvToolbarSubtitle.setText(getUserDetails().replace(SingletonClass.getinstance().userFullname == null ? "" : SingletonClass.getinstance().userFullname, "").trim());
        } else {
            binding.tvToolbarTitle.setText("My Account");
            binding.tvToolbarSubtitle.setText(SingletonClass.getinstance().fetchAppName());
        }
        binding.tvVersion.setText("Version " + BuildConfig.VERSION_NAME);
        // Every icon in this list is tinted whether or not its row is visible later; an icon left
        // out of the list keeps its layout colour.
        for (ImageView icon : new ImageView[]{binding.ivAllOrder, binding.ivEditProfile, binding.ivLogin, binding.ivLogout, binding.ivRegister,
                binding.ivRunningStyle, binding.ivIconCurrency, binding.ivIconDefPref, binding.ivIconFeedback, binding.ivIconGuide, binding.ivIconLogView,
                binding.ivIconPassword, binding.ivIconPolicy, binding.ivIconServer, binding.ivIconShareApp, binding.ivIconSpSession, binding.ivIconStwc,
                binding.ivIconTerm}) {
            icon.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);
        }
        // There is no profile editing, customer mode or session screen in this app.
        binding.llBtnEditProfile.setVisibility(View.GONE);
        binding.llOpCustomerMode.setVisibility(View.GONE);
        binding.llOpSpSession.setVisibility(View.GONE);

        bindRow(binding.llBtnAllOrder, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrders();
            }
        });
        // Shown only to a signed-in user whose user type is "salesperson", compared without case.
        bindRow(binding.llBtnRunningStyle, loggedIn && "salesperson".equalsIgnoreCase(SingletonClass.getinstance().userType), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, RunningStyleCatActivity.class));
            }
        });
        bindRow(binding.llBtnLogin, !loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, LoginActivity.class));
            }
        });
        bindRow(binding.llBtnRegister, !loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, RegistrationActivity.class));
            }
        });
        bindRow(binding.llBtnLogout, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
        // The default-preferences row opens the same CheckoutFavourite screen as the old layout's
        // checkout row.
        bindRow(binding.llOpDefaultPref, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, CheckoutFavourite.class));
            }
        });
        bindRow(binding.llOpChangePassword, loggedIn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivityNew.this, ChangePassword.class));
            }
        });
        bindRow(binding.llOpChangeCurrency, hasCurrencies(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyDialog();
            }
        });
        // Feedback opens the rate dialog, as it does in the old layout.
        bindRow(binding.llOpFeedback, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateDialog();
            }
        });
        bindRow(binding.llOpGuide, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideAgain();
            }
        });
        bindRow(binding.llOpShareApp, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        // This layout has no about row, so only the privacy and terms pages are looked up.
        bindPageRow(binding.llOpPolicy, "privacy");
        bindPageRow(binding.llOpTerm, "terms");
        boolean debugApp = Common.init().isJewelflowDebugApp();
        bindRow(binding.llOpChangeServer, debugApp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServerDialog();
            }
        });
        bindRow(binding.llOpLogView, debugApp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWsLog();
            }
        });
        // The developer section's header and card follow the same flag as their rows, so outside
        // the debug app the whole section is hidden.
        binding.llSectionDeveloperOption.setVisibility(debugApp ? View.VISIBLE : View.GONE);
        binding.devoptionCardlayout.setVisibility(debugApp ? View.VISIBLE : View.GONE);
        // Called after setContentView, so its findViewById calls search this layout, which has to
        // contain those row ids.
        bindMoreRows();
    }
}
