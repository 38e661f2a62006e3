/*
 * Holds app-wide build settings as static fields: the server address and folder names, the company
 * code, and the feature flags and style choices read elsewhere. All fields are final except
 * status_bar_style and is_unified_project, which can be changed at run time. getCompanyCode is the
 * only method and turns the company code into the form that requests send.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Constants {

    public static String status_bar_style = "light";
   /**
    * Requests send this through getCompanyCode, Base64 encoded, as in the change-password and
    * favourites requests.
    */
   public static final String company_code = "SAMPLECO";  // * * * Use your own company code here * * *
    public static final String ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"; // * * *  Use your own onesignal id here * * * *
    public static final String SERVER = "http://server.example/"; // * * * Use your own server url here * * *
    public static final String FOLDER = "webservices/";

    public static final boolean HAS_MIXED_HOMESCREEN_STYLE = true;

    public static boolean is_unified_project = false;
    public static final boolean SHOW_GUIDE = true;
    public static final boolean show_tabbar_badges = false;
    public static final boolean split_cart_shortlist = false;
    public static final boolean has_progressive_cat = false;
    public static final boolean has_light_nav_fg_color = false;
    public static final boolean order_has_light_tabbar = true;
    public static final boolean has_video_call_banner = false;
    public static final boolean set_watermark = false;
    public static final String set_watermark_position = "above";
    public static final boolean has_review_order = false;
    public static final boolean has_nav_logo = true;
    public static final boolean has_login_logo = true;
    public static final boolean has_vc_nav_logo = true;
    public static final boolean has_video_calling = true;
    public static final boolean show_addToCart_bottom = false;
    public static final String chat_mode = "whatsapp";
    public static final String home_screen_categoty_expand = "no_accordion";
    public static final boolean HOTLINE_ENABLE=false;
    public static final String HOTLINE_APP_ID="";
    public static final String HOTLINE_APP_KEY="";
    /**
     * Parsed once when the class loads. parseColor throws IllegalArgumentException for a string it
     * cannot read.
     */
    public static final int SPLASH_BG = Color.parseColor("#FFFFFF");
    public static final boolean has_splash_bottom_logo = false;
    public static final boolean has_home_default = true;
    public static final String splash_loader_style = "dark";
    public static final boolean show_empty_state_image = false;
    public static final boolean HAS_SPLASH_VIDEO = false;
    public static final boolean has_custom_splash_bg = false;

    // company code sent to the server, Base64 encoded
    public static String getCompanyCode(){
        // Base64 DEFAULT ends its output with a line break, and trim removes it so the value can
        // go straight into a form parameter. Example: 8 bytes encode to 12 characters ending in
        // one '='.
        byte[] data = company_code.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(data, Base64.DEFAULT).trim();
    }

}
