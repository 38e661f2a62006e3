/*
 * Static helpers that read and write the app's SharedPreferences, which are split across several
 * named files: a login file for session, push-notification, retailer, mute and feedback values; a
 * guide file of per-guide seen flags; an HSP file holding a comma-separated list of blocked popup
 * codes; and global, app and personal files. Each accessor opens its file on every call and passes
 * a fixed fallback to the getter for absent keys. Push data flows in two steps: savePushMode
 * records the mode and blanks shared payload keys, then a save*PushData method fills the keys its
 * kind uses, and the get* methods read them back. logoutUser and ChangeUserStatus change stored
 * state and then restart the activity stack, and logoutUser also resets fields on SingletonClass.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class PrefManager {
    /**
     * Login file: holds session keys plus push payloads, retailer, mute and feedback values, all
     * of which logoutUser wipes with clear().
     */
    public static final String PREF_NAME_LOGIN = "jewelflow";

    /**
     * Guide file: one boolean per guide key, cleared wholesale by enableGuideAgain.
     */
    public static final String PREF_NAME_GUIDE = "jewelflowSettings";

    public static final String PREF_NAME_GLOBAL = "jewelflow_global_data";
    /**
     * Holds only the comma-separated blocked-popup list; it lives outside the login file, so
     * logout leaves blocked popups in place.
     */
    public static final String PREF_NAME_HSP = "jewelflow_hsp";
    public static final String PREF_NAME_CURRENCY = "jewelflow_currency_data";
    /**
     * Holds the view style read and written by getViewStyle and setViewStyle.
     */
    public static final String PREF_NAME_APP = "jewelflow_App_data";
    /**
     * Holds the personal name, number and code saved by savePersonalData; only deletePersonalCData
     * clears it.
     */
    public static final String PREF_NAME_PERSONAL = "jewelflow_personal_data";

    /**
     * Same key string as KEY_LOGIN_FLAG; logoutUser writes this key with value "0" right after
     * clearing the login file.
     */
    public static final String KEY_FLAG = "0";

    public static final String KEY_NAME = "name";
    public static final String KEY_PASS = "pass";
    public static final String KEY_Session = "session";
    public static final String KEY_SessionName = "sessionname";
    public static final String KEY_USERTYPE = "usertype";
    public static final String KEY_CLIENT_TYPE = "client_type";
    public static final String KEY_CLIENT_ID = "client_id";
    public static final String KEY_FIRST_LOGIN = "firstlogin";
    public static final String KEY_Random = "randomid";
    public static final String KEY_OTP = "otp";
    public static final String KEY_LENGTH_PREF = "lengthpref";
    public static final String KEY_CURRENCY_POSI = "currency";
    public static final String KEY_KARAT = "defaultkarat";

    public static final String KEY_HOME_GUIDE = "home";


    // *******_GLOBAL_**********
    public static final String KEY_COMPANY_CODE = "key_company_code";
    public static final String KEY_SERVER = "key_server";
    public static final String KEY_FOLDER = "key_folder";
    public static final String KEY_VIEW_STYLE = "key_view_style";


    public static final String KEY_PUSH_UDID = "push_udid";
    public static final String KEY_PUSH_MODE = "push_mode";
    /**
     * Payload keys from here down are shared by every notification kind; each save*PushData method
     * writes only the subset its kind uses.
     */
    public static final String KEY_PUSH_TITLE = "push_title";
    public static final String KEY_PUSH_TEXT = "push_text";
    public static final String KEY_PUSH_ROOM_CODE = "push_room_code";
    public static final String KEY_PUSH_IMG = "push_img";
    public static final String KEY_PUSH_ID = "push_id";
    public static final String KEY_PUSH_NAME = "push_name";
    public static final String KEY_PUSH_PRODUCT_COUNT = "push_product_count";
    public static final String KEY_PUSH_DEFAULT_SORT = "push_default_sort";
    public static final String KEY_PUSH_WHICH_MASTER = "push_which_master";
    public static final String KEY_PUSH_FEATURED_BASED_ON = "push_featured_based_on";
    public static final String KEY_PUSH_NEWS_ID = "push_news_id";
    public static final String KEY_PUSH_KAM_ORDER_ID = "push_kam_order_id";

    public static final String KEY_BANNER_VIDEO_MUTE = "banner_video_mute";

    public static final String KEY_FEEDBACKOPEN = "feedback_open";
    public static final String KEY_FEEDBACKTYPE = "feedback_type";

    public static final String KEY_KAM_ORDERID = "kam_feedback_order";
    public static final String KEY_KAM_BASEDON_USER = "kam_basedon_user";

    public static final String KEY_VOUCHERID = "kam_feedback_Voucher";

    /**
     * Stored in the HSP file as codes joined by commas, e.g. "12,7".
     */
    public static final String KEY_BLOCKED_POPUP_CODES = "block_popup_codes";

    //***___Hotline App Settings___***
    public static final String KEY_APPBLOCK = "app_block";
    public static final String KEY_APPBLOCKTITLE = "app_block_title";
    public static final String KEY_KEY_APPBLOCKSUB = "app_block_subtitle";

    //***___Personal Data Settings___****
    public static final String KEY_PERSONAL_DATA_NAME = "personal_name";
    public static final String KEY_PERSONAL_DATA_NNUMBER = "personal_mobile_no";
    public static final String KEY_PERSONAL_DATA_CC = "personal_company_code";

    public static final String KEY_CURRENCY_OPEN = "currency_opened";
    public static final String KEY_CURRENCY_LOCALE = "locale";

    public static final String KEY_STCM_STATUS = "status_stcm";
    /**
     * Boolean flag flipped by ChangeUserStatus; an absent entry reads as false.
     */
    public static final String KEY_USER_EXPIRE = "user_expire";

    public static final String KEY_RETAILER_ID = "retailer_id";
    public static final String KEY_RETAILER_NAME = "retailer_name";
    public static final String KEY_USER_ID = "user_id";
    /**
     * isAudioOn reads this key and compares its value with "1".
     */
    public static final String KEY_PRESENTOR = "is_vc_presentor";
    public static final String KEY_USER_LOCATION = "location_id";
    /**
     * Identical string to KEY_FLAG, so both constants address one entry in whichever file they are
     * used with.
     */
    public static final String KEY_LOGIN_FLAG = "0";
    // Shared pref mode
    public static final int PRIVATE_MODE = 0;

    /**
     * Context.MODE_PRIVATE has the same value 0 as PRIVATE_MODE used by the other accessors, so
     * this returns the same login file they use.
     */
    public static SharedPreferences getSp(Context ctx) {
        return ctx.getSharedPreferences(PREF_NAME_LOGIN, Context.MODE_PRIVATE);
    }

    /**
     * Absent keys give an empty string, so callers can compare the result with equalsIgnoreCase
     * without a null check.
     */
    public static String getLoginData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(key, "");
    }

    /**
     * Falls back to "0" when no user id is stored, e.g. right after logout clears the login file.
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_USER_ID, "0");
    }

    public static String getUserType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        // Falls back to "16" when nothing is stored.
        return sp.getString(KEY_USERTYPE, "16");
    }

    public static String getUserLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_USER_LOCATION, "0");
    }

    /**
     * Syncs the stored expiry flag with a status string and relaunches MainActivity when it
     * changes. Traced: flag false and status "y" sets it true, relaunches and returns false; flag
     * true and "N" sets it false, relaunches and returns false; any other pair, such as false with
     * "N" or a status like "X", changes nothing and returns true. status must be non-null, since
     * equalsIgnoreCase is called on it.
     */
    public static boolean ChangeUserStatus(Context context, String status) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        if (sp.getBoolean(KEY_USER_EXPIRE, false) == false && status.equalsIgnoreCase("Y")) {
            SharedPreferences.Editor editor = sp.edit();
            if (null != editor) {
                editor.putBoolean(KEY_USER_EXPIRE, true);
                editor.apply();
                // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK removes the
                // existing back stack, so screens opened under the old status are gone.
                Intent login_intent = new Intent(context, MainActivity.class);
                login_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(login_intent);
            }
            // false is returned only after the flag flipped and the relaunch was started.
            return false;
        } else if (sp.getBoolean(KEY_USER_EXPIRE, false) == true && status.equalsIgnoreCase("N")) {
            SharedPreferences.Editor editor = sp.edit();
            if (null != editor) {
                editor.putBoolean(KEY_USER_EXPIRE, false);
                editor.apply();
                Intent login_intent = new Intent(context, MainActivity.class);
                login_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(login_intent);
            }
            return false;
        } else {
            // Status already matches the flag, or is neither Y nor N.
            return true;
        }
    }

    /**
     * Ends the session: wipes the login file, resets in-memory fields on SingletonClass to
     * logged-out values, then routes to LoginActivity or MainActivity depending on a setting. The
     * personal, global, guide, app and HSP files are not touched, so their values outlive logout.
     */
    public static void logoutUser(Context context){

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);

        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            // An editor applies clear() before any puts made on it, whatever the call order, so
            // after apply the login file holds exactly one entry: key "0" (KEY_FLAG /
            // KEY_LOGIN_FLAG) with value "0".
            editor.clear();
            editor.putString("0", "0");
            editor.apply();
        }
        // Clearing preferences leaves these singleton fields as they were, so each is reset here
        // to its logged-out value, e.g. loginFlag "0" and an empty user id.
        SingletonClass.getinstance().loginFlag = "0";
        SingletonClass.getinstance().userId = "";
        SingletonClass.getinstance().session_id = "";
        SingletonClass.getinstance().userType = "";
        SingletonClass.getinstance().show_design = "Yes";
        SingletonClass.getinstance().show_inventory = "Yes";
        SingletonClass.getinstance().in_cart_id_list_design.clear();
        SingletonClass.getinstance().in_cart_id_list_inventory.clear();
        SingletonClass.getinstance().in_wishList_id_list_design.clear();
        SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
        SingletonClass.getinstance().totalWt = "";
        SingletonClass.getinstance().is_verified_user = "No";
        SingletonClass.getinstance().user_slab_id = "";
        SingletonClass.getinstance().user_invite_retailer = "No";
        SingletonClass.getinstance().dia_mark_up_per = "";
        SingletonClass.getinstance().labour_mark_up_per = "";
        SingletonClass.getinstance().mrp_mark_up_per = "";
        SingletonClass.getinstance().display_type = "";
        SingletonClass.getinstance().show_distributor_banner = "No";
        SingletonClass.getinstance().distributor_name = "";
        SingletonClass.getinstance().show_other_charges_details = "0";
        SingletonClass.getinstance().direct_retailer = "No";
        SingletonClass.getinstance().show_material = "1";
        Common.init().setUpWhichMaster(context);
        // Passed the application context rather than the calling context.
        SingletonClass.getinstance().clearHotlineUserData(context.getApplicationContext());
        SingletonClass.getinstance().cartCount=0;
        SingletonClass.getinstance().shortlistCount=0;
        // The four id lists above are cleared without a null check, so they must be non-null at
        // this point; these three may be null and are then skipped.
        if (null != SingletonClass.getinstance().designMasterCategoryList)
            SingletonClass.getinstance().designMasterCategoryList.clear();
        if (null != SingletonClass.getinstance().inventoryMasterCategoryList)
            SingletonClass.getinstance().inventoryMasterCategoryList.clear();
        if (null != SingletonClass.getinstance().selected_vendors_list)
            SingletonClass.getinstance().selected_vendors_list.clear();

        // The setting is compared case-insensitively with "yes"; the settings lookup must return a
        // non-null value, since equalsIgnoreCase is called on the result.
        if (SingletonClass.getinstance().settings.get("login_on_startup_online").equalsIgnoreCase("yes")) {
            Intent log_intent = new Intent(context, LoginActivity.class);
            log_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(log_intent);
            ((AppCompatActivity)context).finish();
        } else {
            Intent log_intent = new Intent(context, MainActivity.class);
            log_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(log_intent);
        }
    }

    /**
     * Stored in the login file, so after logout getLastPushUdid returns an empty string.
     */
    public static void savePushUdid(Context context, String pushUdid) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_UDID, pushUdid);
            editor.apply();
        }
    }

    public static String getLastPushUdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_UDID, "");
    }

    /**
     * Call this before the matching save*PushData method, because it blanks the shared payload
     * keys and calling it afterwards would erase that data. KEY_PUSH_IMG, KEY_PUSH_NEWS_ID and
     * KEY_PUSH_KAM_ORDER_ID are not blanked and keep values from earlier notifications.
     */
    public static void savePushMode(Context context, String pushMode) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_MODE, pushMode);
            editor.putString(KEY_PUSH_TITLE, "");
            editor.putString(KEY_PUSH_TEXT, "");
            editor.putString(KEY_PUSH_ROOM_CODE, "");
            editor.putString(KEY_PUSH_ID, "");
            editor.putString(KEY_PUSH_NAME, "");
            editor.putString(KEY_PUSH_PRODUCT_COUNT, "");
            editor.putString(KEY_PUSH_DEFAULT_SORT, "");
            editor.putString(KEY_PUSH_WHICH_MASTER, "");
            editor.putString(KEY_PUSH_FEATURED_BASED_ON, "");
            // commit() writes synchronously and returns only after the write, unlike the apply()
            // calls used elsewhere in this class.
            editor.commit();
        }
    }

    /**
     * Writes seven payload keys; KEY_PUSH_ROOM_CODE and KEY_PUSH_FEATURED_BASED_ON keep whatever
     * savePushMode or earlier calls left.
     */
    public static void saveMycPushData(Context context, String title, String text, String id, String name, String productCount, String default_sort, String which_master) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_ID, id);
            editor.putString(KEY_PUSH_NAME, name);
            editor.putString(KEY_PUSH_PRODUCT_COUNT, productCount);
            editor.putString(KEY_PUSH_DEFAULT_SORT, default_sort);
            editor.putString(KEY_PUSH_WHICH_MASTER, which_master);
            editor.commit();
        }
    }

    /**
     * Writes the same keys as saveMycPushData plus KEY_PUSH_FEATURED_BASED_ON.
     */
    public static void saveFeaturedPushData(Context context, String title, String text, String id, String name, String productCount, String default_sort, String which_master, String featured_based_on) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_ID, id);
            editor.putString(KEY_PUSH_NAME, name);
            editor.putString(KEY_PUSH_PRODUCT_COUNT, productCount);
            editor.putString(KEY_PUSH_DEFAULT_SORT, default_sort);
            editor.putString(KEY_PUSH_WHICH_MASTER, which_master);
            editor.putString(KEY_PUSH_FEATURED_BASED_ON, featured_based_on);
            editor.commit();
        }
    }

    /**
     * Falls back to "simple" when no mode has been saved.
     */
    public static String getPushMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_MODE, "simple");
    }

    /**
     * Reads KEY_PUSH_ID, which saveMycPushData and saveFeaturedPushData write.
     */
    public static String getCatalogueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_ID, "");
    }

    public static String getPushName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_NAME, "");
    }

    public static String getPushProductCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_PRODUCT_COUNT, "");
    }

    public static String getPushDefaultSort(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_DEFAULT_SORT, "");
    }

    public static String getPushWhichMaster(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_WHICH_MASTER, "");
    }

    public static String getPushFeaturedBasedOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_FEATURED_BASED_ON, "");
    }


    /**
     * Writes title, text and room code; every other payload key keeps whatever savePushMode or
     * earlier calls left.
     */
    public static void saveVcPushData(Context context, String title, String text, String roomCode) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_ROOM_CODE, roomCode);
            editor.commit();
        }
    }

    public static String getRoomCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_ROOM_CODE, "");
    }


    /**
     * KEY_PUSH_IMG is written only here and savePushMode does not blank it, so getPushImage can
     * return an image stored by an earlier call to this method.
     */
    public static void saveInfoPushData(Context context, String title, String text, String img) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_IMG, img);
            editor.commit();
        }
    }

    /**
     * Fallbacks here are the non-empty strings "title" and "text", unlike the empty fallbacks of
     * the other push getters.
     */
    public static String getPushTitle(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_TITLE, "title");
    }

    public static String getPushBody(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_TEXT, "text");
    }

    public static String getPushImage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_IMG, "");
    }


    /**
     * newsId goes to KEY_PUSH_NEWS_ID, which savePushMode does not reset.
     */
    public static void saveNewsUpdatePushData(Context context, String title, String text, String newsId) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_NEWS_ID, newsId);
            editor.commit();
        }
    }

    public static String getPushNewsId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_NEWS_ID, "");
    }

    /**
     * kamOrderId goes to KEY_PUSH_KAM_ORDER_ID, which savePushMode does not reset.
     */
    public static void saveKamOrderPushData(Context context, String title, String text, String kamOrderId) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PUSH_TITLE, title);
            editor.putString(KEY_PUSH_TEXT, text);
            editor.putString(KEY_PUSH_KAM_ORDER_ID, kamOrderId);
            editor.commit();
        }
    }

    public static String getKamPushOrderId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(KEY_PUSH_KAM_ORDER_ID, "");
    }

    /**
     * Flags live in the guide file, keyed by the caller's guide string; a guide never marked reads
     * false.
     */
    public static boolean isGuideDisplayed(Context context, String guide) {
        boolean displayed = false;
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE);
        displayed = sp.getBoolean(guide, false);
        return displayed;
    }

    /**
     * Marks one guide as shown; the flag stays true until enableGuideAgain clears the whole guide
     * file.
     */
    public static void setGuideDisplayed(Context context, String guide) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(guide, true);
            editor.apply();
        }


    }

    /**
     * Removes every guide flag at once, so isGuideDisplayed returns false for all guides
     * afterwards.
     */
    public static void enableGuideAgain(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GUIDE, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.clear();
            editor.apply();
        }
    }


    /**
     * Wraps both the list and the code in commas before searching. With stored "12,7": code "7"
     * searches ",12,7," for ",7," and matches; code "2" searches for ",2," and finds nothing,
     * although the bare string "2" occurs inside "12".
     */
    public static boolean isThisPopupBlocked(Context context, String popup_code) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);
        String popup_code_list = sp.getString(KEY_BLOCKED_POPUP_CODES, "");
        // match whole comma-separated entries only
        return ("," + popup_code_list + ",").contains("," + popup_code + ",");
    }

    public static void blockPopup(Context context, String popup_code) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);
        String blocked = sp.getString(KEY_BLOCKED_POPUP_CODES, "");
        // An empty list takes the code as is, otherwise a comma goes first: starting from empty,
        // blocking "12" stores "12", then blocking "7" stores "12,7". A code that is already
        // present gets appended again, and isThisPopupBlocked still matches it.
        if (!blocked.equalsIgnoreCase("")) {
            blocked = blocked + "," + popup_code;
        } else {
            blocked = popup_code;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_BLOCKED_POPUP_CODES, blocked);
            editor.apply();
        }
    }

    public static ArrayList<String> getBlockPopupList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);
        String blocked = sp.getString(KEY_BLOCKED_POPUP_CODES, "");
        // split drops trailing empty strings, and an empty stored value yields a list holding one
        // empty string rather than an empty list. The result is copied into an ArrayList because
        // Arrays.asList is fixed-size, so callers can add or remove items.
        return new ArrayList<>(Arrays.asList(blocked.split(",")));
    }

    public static void clearBlockPopupList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_HSP, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            // Stores an empty string instead of removing the key; readers see the same result
            // either way, since their fallback is also empty.
            editor.putString(KEY_BLOCKED_POPUP_CODES, "");
            editor.apply();
        }
    }

    /**
     * Result is whatever setMuteState last stored, or true if it was never called or logout has
     * cleared the login file.
     */
    public static boolean isAudioOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        if (getLoginData(context, KEY_PRESENTOR).equalsIgnoreCase("1"))
            return sp.getBoolean(KEY_BANNER_VIDEO_MUTE, true);
        else
            return sp.getBoolean(KEY_BANNER_VIDEO_MUTE, true);
    }

    public static void setMuteState(Context context, boolean mute) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putBoolean(KEY_BANNER_VIDEO_MUTE, mute);
            editor.apply();
        }
    }

    /**
     * Written to the personal file, which logoutUser leaves alone, so these values survive logout
     * until deletePersonalCData runs.
     */
    public static void savePersonalData(Context context, String personalName, String personalCompanyCode, String personalNUmber) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_PERSONAL_DATA_NAME, personalName);
            editor.putString(KEY_PERSONAL_DATA_CC, personalCompanyCode);
            editor.putString(KEY_PERSONAL_DATA_NNUMBER, personalNUmber);
            editor.apply();
        }
    }

    public static String getPersonalName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        return sp.getString(KEY_PERSONAL_DATA_NAME, "");
    }

    public static String getPersonalNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        return sp.getString(KEY_PERSONAL_DATA_NNUMBER, "");
    }

    /**
     * Falls back to "IN" when no code has been saved.
     */
    public static String getPersonalCCN(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        return sp.getString(KEY_PERSONAL_DATA_CC, "IN");
    }

    /**
     * Clears only the personal file; getPersonalCCN then returns its fallback again.
     */
    public static void deletePersonalCData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_PERSONAL, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Retailer id and name go to the login file, so logout removes them.
     */
    public static void saveDefaultRetailer(Context context, String r_userId, String r_userName) {

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_RETAILER_ID, r_userId);
            editor.putString(KEY_RETAILER_NAME, r_userName);
            editor.apply();
        }
    }

    /**
     * Each value is trimmed before it is stored, so every argument must be non-null. commit()
     * writes synchronously before returning.
     */
    public static void saveGlobalData(Context context, String server, String folder, String companycode) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.putString(KEY_SERVER, server.trim());
            editor.putString(KEY_FOLDER, folder.trim());
            editor.putString(KEY_COMPANY_CODE, companycode.trim());
            editor.commit();
        }

    }

    /**
     * Empties the global file, so getGlobalData goes back to its built-in fallbacks.
     */
    public static void resetGlobalData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (null != editor) {
            editor.clear();
            editor.commit();
        }
    }

    /**
     * The key is matched ignoring case, and any key other than KEY_SERVER or KEY_FOLDER, including
     * an unknown one, returns the company code. Each branch has its own fallback for when
     * saveGlobalData has not run or resetGlobalData has cleared the file.
     */
    public static String getGlobalData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_GLOBAL, PRIVATE_MODE);

        if (key.equalsIgnoreCase(KEY_SERVER)) {
            return sp.getString(KEY_SERVER, "http://demo-shop.example/");
        } else if (key.equalsIgnoreCase(KEY_FOLDER)) {
            return sp.getString(KEY_FOLDER, "webservices/");
        } else {
            return sp.getString(KEY_COMPANY_CODE, "DEMOSHOP");
        }

    }


    /**
     * The caller supplies the value returned when no style is stored.
     */
    public static String getViewStyle(Context context, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_APP, PRIVATE_MODE);
        return sp.getString(KEY_VIEW_STYLE, defaultValue);
    }

    public static void setViewStyle(Context context, String viewStyle) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_APP, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(KEY_VIEW_STYLE, viewStyle);
            editor.apply();
        }
    }

    /**
     * The caller picks the key, e.g. KEY_FEEDBACKOPEN; values go to the login file and vanish on
     * logout, after which the getter reads false.
     */
    public static void saveFeedBackFromState(Context context, String key, boolean flag) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(key, flag);
            editor.apply();
        }
    }

    public static boolean getFeedbackFromState(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getBoolean(key, false);
    }

    /**
     * The id is stored under the caller's key in the login file; getFeedbackorderId falls back to
     * "0" when it is absent.
     */
    public static void saveFeedBackorderid(Context context, String key, String id) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(key, id);
            editor.apply();
        }

    }

    public static String getFeedbackorderId(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(key, "0");
    }

    /**
     * Same storage pattern as the order id, under the caller's key, e.g. KEY_VOUCHERID; reading an
     * absent key gives "0".
     */
    public static void saveFeedBackvoucherid(Context context, String key, String id) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(key, id);
            editor.apply();
        }
    }

    public static String getFeedbackvoucheId(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(key, "0");
    }

    /**
     * The type string is stored under the caller's key, e.g. KEY_FEEDBACKTYPE; getFeedbackType
     * returns "0" when it is absent.
     */
    public static void saveFeedBackType(Context context, String key, String type) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putString(key, type);
            editor.apply();
        }

    }

    public static String getFeedbackType(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_LOGIN, PRIVATE_MODE);
        return sp.getString(key, "0");
    }
}
