/*
 * Styles an activity's app bar and window for one screen, and returns the Toolbar it installs as
 * the support action bar. setUp first calls initToolBarUi, which picks display flags from the
 * activity's class. It then looks up the bar's views by id, applies window flags and colors, and
 * chooses between title text, a logo image or neither. Last, it wires either a drawer toggle or a
 * tinted back arrow. Colors come from JfColors, and switches come from SingletonClass settings and
 * Common, so setTitleText works only after setUp has bound toolbar_title.
 */
package com.evravan.jewelflowpro.helper;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evravan.jewelflowpro.AllOrders;
import com.evravan.jewelflowpro.AllorderNewActivity;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.DashboardActivity;
import com.evravan.jewelflowpro.FeedbackActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.MyAccountActivity;
import com.evravan.jewelflowpro.MyCatalogueActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.RegistrationActivity;
import com.evravan.jewelflowpro.ScheduleVideoCall;
import com.evravan.jewelflowpro.SubmitYourOwnDesignListing;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.VideoPlayerActivity;
import com.evravan.jewelflowpro.WebViewActivity;

public class JfToolbar {

    /**
     * These four flags and the two below them are reassigned by initToolBarUi at the start of
     * every setUp, so any value a caller sets on them beforehand is overwritten.
     */
    public boolean transparentToolbar;
    public boolean showElevation;
    public boolean implementNavigationOnClick;
    public boolean showBackButton;
    /**
     * These view references stay null until setUp looks them up in the activity's layout.
     */
    public RelativeLayout rvToolbarBg;
    public ImageView toolbarImg;
    public TextView toolbar_title;
    public com.google.android.material.appbar.AppBarLayout appbar;
    public Toolbar toolbar;
    public TextView matrix_cnt;
    public Button List_btn;
    public boolean show_content_in_navigation=false;
    public boolean showNavLogo=false;

    /**
     * Uses the theme's navigation bar foreground and background colors from JfColors.
     */
    public Toolbar setUp(Activity act, DrawerLayout drawer, String titleText) {
        return setUp(act, drawer, titleText, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
    }

    /**
     * toolbar_title is null until setUp runs, so calling this first throws a NullPointerException.
     */
    public void setTitleText(String titleText){
        toolbar_title.setText(titleText);
    }


    /**
     * The activity must be an AppCompatActivity, or the cast below throws. Its layout must contain
     * the looked-up ids, because several of these views are used without null checks.
     */
    public Toolbar setUp(Activity act, DrawerLayout drawer, String titleText, int fontColor, int bgColor) {
        initToolBarUi(act);
        appbar = act.findViewById(R.id.appbar);
        rvToolbarBg = act.findViewById(R.id.rvToolbarBg);
        toolbarImg = act.findViewById(R.id.toolbarImg);
        toolbar = act.findViewById(R.id.toolbar);
        toolbar_title = act.findViewById(R.id.toolbar_title);
        matrix_cnt=act.findViewById(R.id.matrix_cnt);
        List_btn=act.findViewById(R.id.List_btn);

        // lockOrientation is the one flag initToolBarUi never touches, so a caller can set it to
        // false before setUp to keep rotation free.
        if (lockOrientation) {
            Common.init().setActivityOrientation(act);
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (Common.init().isScreenShortBlocked()) {
            act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The light status bar flag exists only from API 23. OR-ing it into the current flags
        // keeps any other system UI flags already set, and VideoPlayerActivity is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(act instanceof VideoPlayerActivity)) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                //enable light status bar
                int flags = act.getWindow().getDecorView().getSystemUiVisibility(); // get current flag
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                act.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
        Window window = act.getWindow();
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below API 23 dark status bar icons cannot be requested, so the bar stays black to keep
        // the white icons readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        window.setNavigationBarColor(Color.BLACK);

        // Login, account and dashboard screens keep the title as the layout defines it. The
        // feedback screen centres the title and adds 40dp of left padding.
        if (act instanceof LoginActivity || act instanceof MyAccountActivity || act instanceof DashboardActivity) {

        } else if (act instanceof FeedbackActivity) {
            toolbar_title.setGravity(Gravity.CENTER);
            toolbar_title.setPadding(Common.init().getPixelsInDP(act, 40), 0, 0, 0);
        }

        // The state list animator fixes the app bar's elevation on or off, whatever the scroll
        // state.
        if (showElevation) {
            appbar.setStateListAnimator(AnimatorInflater.loadStateListAnimator(act, R.drawable.appbar_always_elevated));
        } else {
            appbar.setStateListAnimator(AnimatorInflater.loadStateListAnimator(act, R.drawable.appbar_always_unelevated));
        }
        // A transparent toolbar leaves rvToolbarBg with the background the layout gives it.
        if (!transparentToolbar) {
            rvToolbarBg.setBackgroundColor(bgColor);
        }

        toolbar_title.setTextColor(fontColor);
        AppCompatActivity appCompatActivity = ((AppCompatActivity) act);

        // The built-in title is turned off because the custom toolbar_title TextView shows the
        // title.
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Unlike menu_icon_style below, these settings keys are not null-checked, so a missing key
        // throws here.
        if (show_content_in_navigation){
                // The logo replaces the title only when the screen allows a logo and
                // show_navigation_title is "No". INVISIBLE keeps the title's space in the layout.
                // Left alignment sizes the image to its content and starts it 48dp in, clear of
                // the navigation icon.
                if (showNavLogo&&SingletonClass.getinstance().settings.get("show_navigation_title").equalsIgnoreCase("No")) {
                    toolbar_title.setVisibility(View.INVISIBLE);
                    toolbarImg.setVisibility(View.VISIBLE);
                    if(SingletonClass.getinstance().settings.get("app_nav_title_image_alignment").equalsIgnoreCase("left")){
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarImg.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.leftMargin = Common.init().getPixelsInDP(act, 48);
                        toolbarImg.setLayoutParams(layoutParams);
                    }
                } else {
                    // In all other cases the title text shows and the logo takes no space.
                    toolbar_title.setText(titleText);
                    toolbar_title.setVisibility(View.VISIBLE);
                    toolbarImg.setVisibility(View.GONE);
                }

        } else {
            // Neither title nor logo is shown.
            toolbar_title.setVisibility(View.GONE);
            toolbarImg.setVisibility(View.GONE);
        }


        // A drawer takes priority: when one is passed, showBackButton is ignored and no back arrow
        // is set.
        if (null != drawer) {

            if ((act.getResources().getConfiguration().screenLayout     //Keep the end drawer locked closed on large and xlarge screens
                    & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE || (act.getResources().getConfiguration()
                    .screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                drawer.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            }

            // The toggle puts the drawer icon on the toolbar and animates it as the drawer opens
            // and closes.
            androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(act, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            // For the "text" menu style, the hamburger is replaced by ic_menu tinted with
            // fontColor, and the click toggles the start drawer by hand. Turning the drawer
            // indicator off is what makes the toggle show this icon and route clicks to the custom
            // listener.
            if (SingletonClass.getinstance().settings.get("menu_icon_style")!= null&&SingletonClass.getinstance().settings.get("menu_icon_style").equalsIgnoreCase("text")) {
                Drawable navIcon = ResourcesCompat.getDrawable(act.getResources(), R.drawable.ic_menu, null);
                navIcon = DrawableCompat.wrap(navIcon);
                DrawableCompat.setTint(navIcon, fontColor);
                drawerToggle.setHomeAsUpIndicator(navIcon);
                drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (drawer.isDrawerVisible(Gravity.START)) {
                            drawer.closeDrawer(Gravity.START);
                        } else {
                            drawer.openDrawer(Gravity.START);
                        }
                    }
                });
                drawerToggle.setDrawerIndicatorEnabled(false);
            }

            // syncState matches the icon to the drawer's current open or closed state. It must
            // follow toggle setup so the chosen indicator is shown.
            drawer.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
        } else if (showBackButton) {

            // The back arrow is tinted with fontColor so it matches the title.
            Drawable upArrow = ContextCompat.getDrawable(act, R.drawable.ic_back);
            upArrow.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(upArrow);

            // Without implementNavigationOnClick the arrow is shown but this class attaches no
            // click handler, as happens for ProductViewActivity.
            if (implementNavigationOnClick) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        act.onBackPressed();
                    }
                });
            }
        }

        // Tints each ImageButton child, such as the navigation button created above, with
        // fontColor. It runs last so that the icons just set are included.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) {
                ((ImageButton) v).setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return toolbar;
    }

    /**
     * The instanceof checks run in order and the first match wins, so a subclass gets the settings
     * of the first listed class it extends. Every branch sets show_content_in_navigation to true
     * and transparentToolbar to false. Only MainActivity, VideoCalling and WebViewActivity get
     * showNavLogo, and only MainActivity, DashboardActivity and FeedbackActivity hide the back
     * button.
     */
    private void initToolBarUi(Activity activity) {
        if (activity instanceof MainActivity) {
            showBackButton = false;
            implementNavigationOnClick = false;
            show_content_in_navigation=true;
            showNavLogo=true;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof ProductViewActivity) {
            showBackButton = true;
            implementNavigationOnClick = false;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = false;

            transparentToolbar = false;
        } else if (activity instanceof ProductCartActivity ||
                activity instanceof MyCatalogueActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof MyAccountActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof SubmitYourOwnDesignListing) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = false;
            transparentToolbar = false;
        } else if (activity instanceof AllOrders) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = false;
            transparentToolbar = false;
        } else if (activity instanceof AllorderNewActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = false;
            transparentToolbar = false;
        } else if (activity instanceof LoginActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof ScheduleVideoCall||
                activity instanceof VideoCalling) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            // VideoCalling shows the logo and ScheduleVideoCall shows the title.
            showNavLogo = activity instanceof VideoCalling;
            showElevation = true;
            transparentToolbar = false;
        }else if (activity instanceof WebViewActivity){
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo = true;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof RegistrationActivity) {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof DashboardActivity) {
            showBackButton = false;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else if (activity instanceof FeedbackActivity) {
            showBackButton = false;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        } else {
            showBackButton = true;
            implementNavigationOnClick = true;
            show_content_in_navigation=true;
            showNavLogo=false;
            showElevation = true;
            transparentToolbar = false;
        }
    }
    /**
     * Defaults to true, so setUp applies Common's orientation setting unless a caller clears this
     * first.
     */
    public boolean lockOrientation = true;


}
