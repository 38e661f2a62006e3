/*
 * Gathers the app's shared helpers behind one instance that init() creates lazily. Most methods
 * are stateless conversions (dp to px, number, phone and date strings) or builders of drawables
 * and view states. The cart, wishlist, category and login methods read and write the session
 * fields kept in SingletonClass. login posts through JfServer, and on success saveSession fills
 * SingletonClass and the login preferences before setUpWhichMaster picks the starting master,
 * which later category parsing relies on. The static appContext, set by updateWSLogView, is what
 * the debug log overlay listener and hideWsLogList use to start the browser, the share chooser and
 * the service.
 */
package com.evravan.jewelflowpro.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.BuildConfig;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.interfaces.OnWsLogListItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.FollowUsOn;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.service.WsLogcatFloatingViewService;
import com.hbb20.CountryCodePicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Shared helpers used by most screens: sizes and dates, number strings, drawables and borders,
 * enabling views, the cart and wishlist state, sharing, the login request and the account expiry
 * check. Reached through {@link #init()}.
 */
public class Common {
    /**
     * Created on the first init() call and kept for the process, so every caller shares fields
     * such as follow_us_on.
     */
    private static Common instance;

    /**
     * The company's social links from the last home screen response.
     */
    public FollowUsOn follow_us_on;

    /**
     * Set only by updateWSLogView. The log listener and hideWsLogList rely on it having run at
     * least once.
     */
    private static Context appContext;

    /**
     * The id given to layer 1 of a toolbar icon so that setDrawableByLayerId can swap the badge in
     * place; both calls must use the same value.
     */
    private static final int BADGE_LAYER_ID = 0x0BADCE;

    /**
     * Taps on the web-service log overlay of the debug app: a link opens in the browser, the share
     * button shares the whole log line. The overlay list is hidden first so it does not cover what
     * opens.
     */
    public static OnWsLogListItemClickListener onWsLogListItemClickListener = new OnWsLogListItemClickListener() {
        @Override
        public void onLinkClicked(String url) {
            hideWsLogList();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The start comes from the application context rather than an activity, which needs
            // NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }

        @Override
        public void onShareClicked(String entry) {
            hideWsLogList();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, entry);
            Intent chooser = Intent.createChooser(share, "Share");
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(chooser);
        }
    };

    public static Common init() {
        if (instance == null) {
            instance = new Common();
        }
        return instance;
    }

    // ---------------------------------------------------------------- build and device

    /**
     * True only for the platform's own debug build (application id com.evravan.jewelflowpro, debug
     * build type), whose server, folder and company are chosen at run time and whose web-service
     * calls are logged. A customer build (its own application id, such as ...vkjewels) always
     * talks to the server and company it was built for.
     */
    public boolean isJewelflowDebugApp() {
        // Both conditions are needed: a debug build with a customer application id still counts as
        // a customer build.
        return BuildConfig.DEBUG && BuildConfig.APPLICATION_ID.equals("com.evravan.jewelflowpro");
    }

    /**
     * Keeps the layout at the size it was designed for: a system font scale above 1 is brought
     * back to 1 for this activity.
     */
    public void adjustFontScale(Activity activity, Configuration configuration) {
        // Only scales above 1 are changed; a smaller system font scale is left as it is.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // scaledDensity is recomputed so that sp sizes follow the clamped scale, e.g. density
            // 3 gives scaledDensity 3.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            activity.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public boolean isLandScapeMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Phones are held in portrait; tablets (large and xlarge screens), which have landscape
     * layouts, follow the sensor.
     */
    public void setActivityOrientation(Activity activity) {
        // The mask keeps only the size bits of screenLayout, dropping the other flags packed into
        // it.
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * True when the company blocks screenshots (the session's screenshot flag is "1" or "Yes");
     * callers then set FLAG_SECURE on their window.
     */
    public boolean isScreenShortBlocked() {
        String screenshot = SingletonClass.getinstance().screenshot;
        // A null flag means screenshots are allowed.
        return screenshot != null && (screenshot.equals("1") || screenshot.equalsIgnoreCase("yes"));
    }

    public int getPixelsInDP(Context context, int dp) {
        return getPixelsInDP(context, (float) dp);
    }

    public int getPixelsInDP(Context context, float dp) {
        // The cast truncates: 1.5dp at density 2 gives 3px, while 0.3dp at density 1.5 gives 0.45
        // and so 0px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The height in px that text takes when wrapped at widthPx with a TextView's default 14sp
     * size.
     */
    public int getTextHeight(Activity activity, String text, int widthPx) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, activity.getResources().getDisplayMetrics()));
        // Math.max keeps the width at 1 or more when a view has not been laid out yet and reports
        // 0. Line spacing is kept as is, with font padding included in the height.
        StaticLayout layout = new StaticLayout(text, paint, Math.max(1, widthPx), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        return layout.getHeight();
    }

    public void vibrateDevice(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator simply get no feedback.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // Android O and later take a VibrationEffect; older versions use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * The device's first IPv4 address that is not a loopback address, or "" when it has none.
     */
    public String getIPAddress() {
        try {
            // getNetworkInterfaces may return null when the device has no interfaces, which
            // Collections.list could not take.
            if (NetworkInterface.getNetworkInterfaces() == null) return "";
            // The first match in the system's interface order wins, so with Wi-Fi and mobile data
            // both up either address may come back.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int genRandom() {
        // nextInt(900000) gives 0 to 899999, so the result is always a six-digit number from
        // 100000 to 999999.
        return 100000 + new Random().nextInt(900000);
    }

    // ---------------------------------------------------------------- strings, numbers and dates

    /**
     * Keeps what a number is made of: digits, the decimal point and a leading minus. "1,200.50 gms"
     * gives "1200.50", "-5%" gives "-5"; text without digits gives "" (which does not parse).
     */
    public String getNumericString(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        String trimmed = value.trim();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            // Every '.' is kept, so "1.2.3" gives "1.2.3", which does not parse as a number.
            if (Character.isDigit(c) || c == '.') {
                sb.append(c);
            } else if (c == '-' && sb.length() == 0) {
                sb.append(c);
            }
        }
        // A lone "-" from text like "- gms" becomes "".
        if (sb.length() == 1 && sb.charAt(0) == '-') return "";
        return sb.toString();
    }

    /**
     * Keeps only the digits, for a whole quantity: "12 pcs" gives "12", "" stays "".
     */
    public String getDigitsOnly(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) sb.append(value.charAt(i));
        }
        return sb.toString();
    }

    /**
     * "JOHN smith" gives "John Smith".
     */
    public String toCamelCase(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            // Only whitespace starts a new word, so "ANNE-MARIE" gives "Anne-marie". Whitespace
            // itself is kept as it came.
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                sb.append(c);
            } else if (startOfWord) {
                sb.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * Re-writes a date from one pattern into another, e.g. ("yyyy-MM-dd", "dd-MMM-yyyy",
     * "2024-03-05") gives "05-Mar-2024". A date that does not match the input pattern is returned
     * as it came.
     */
    public String getFormattedDate(String inputFormat, String outputFormat, String date) {
        if (date == null) return "";
        try {
            // Both formats use English so month names such as "Mar" read the same on every device.
            // The default lenient parse rolls an impossible day forward instead of failing.
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public String getFormattedDate(String outputFormat, Calendar calendar) {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(calendar.getTime());
    }

    public String getCurrentDateTimeInFormat(String outputFormat) {
        return getFormattedDate(outputFormat, Calendar.getInstance());
    }

    /**
     * Parses date with format; null when it does not match.
     */
    public Date strToDate(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A Unix time stamp (seconds, or milliseconds when it has 13 digits or more) as the live rate
     * time text "MM/dd/yyyy hh:mm:ss a". Text that is no number is returned as it came.
     */
    public String getDateFromTimeStamp(String timeStamp) {
        try {
            long value = Long.parseLong(timeStamp.trim());
            // "1700000000" has 10 digits and is multiplied by 1000; "1700000000000" has 13 and is
            // taken as milliseconds.
            long millis = timeStamp.trim().length() >= 13 ? value : value * 1000L;
            // hh and a give a 12-hour clock with AM/PM in the device's time zone.
            return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date(millis));
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }

    /**
     * True when number is a plausible phone number of the country (ISO code such as "IN"):
     * national numbers of India have 10 digits starting with 6 to 9; elsewhere 6 to 14 digits.
     */
    public boolean isValidTelephoneNumber(String number, String countryNameCode) {
        String national = getValidNationalNumber(number, countryNameCode);
        if ("IN".equalsIgnoreCase(countryNameCode)) {
            // "+91 98765-43210" gives national "9876543210": 10 digits starting with 9, so true.
            // "5876543210" fails on its first digit.
            return national.length() == 10 && national.charAt(0) >= '6' && national.charAt(0) <= '9';
        }
        // Other countries get only a length check; "+1 555 010 999" reduced to "555010999" has 9
        // digits and passes.
        return national.length() >= 6 && national.length() <= 14;
    }

    /**
     * The national number the server stores: digits only, without spaces, dashes, brackets, a
     * leading "+" with the country's calling code, or the trunk "0". "+91 98765-43210" gives
     * "9876543210".
     */
    public String getValidNationalNumber(String number, String countryNameCode) {
        if (number == null) return "";
        String trimmed = number.trim();
        String digits = getDigitsOnly(trimmed);
        if (trimmed.startsWith("+") || trimmed.startsWith("00")) {
            // "00" is an international prefix: "0091 98765 43210" gives digits "00919876543210",
            // then "919876543210", then "9876543210" once the calling code goes below.
            if (trimmed.startsWith("00")) digits = digits.substring(2);
            String callingCode = callingCodeOf(countryNameCode);
            // The calling code is stripped only when the number was written with "+" or "00". A
            // bare "919876543210" keeps its 91 and, with 12 digits, fails the Indian check.
            if (!callingCode.isEmpty() && digits.startsWith(callingCode)) {
                digits = digits.substring(callingCode.length());
            }
        }
        // Every leading zero goes, not just one trunk digit: "09876543210" gives "9876543210".
        while (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits;
    }

    private String callingCodeOf(String countryNameCode) {
        if (countryNameCode == null) return "";
        switch (countryNameCode.toUpperCase(Locale.ENGLISH)) {
            case "IN":
                return "91";
            case "US":
            case "CA":
                return "1";
            case "GB":
                return "44";
            case "AE":
                return "971";
            default:
                // Countries not listed give "", so their calling code is never stripped and stays
                // in the digits.
                return "";
        }
    }

    /**
     * True for the coloured stones that, like diamonds, have colour, clarity and setting: RM,
     * precious stones, CZ and stones.
     */
    public boolean isRmPreciousCzStone(String type) {
        if (type == null) return false;
        // The match ignores case and surrounding spaces, so " CZ " counts.
        String t = type.trim().toLowerCase(Locale.ENGLISH);
        return t.equals("rm") || t.equals("precious") || t.equals("precious stone") || t.equals("cz") || t.equals("stone");
    }

    // ---------------------------------------------------------------- drawables

    /**
     * A rounded rectangle filled with bgColor and bordered with borderColor; radius and border
     * width in dp.
     */
    public Drawable makeFullBorder(Context context, int borderColor, int bgColor, int radiusDp, int borderWidthDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(bgColor);
        drawable.setCornerRadius(getPixelsInDP(context, radiusDp));
        // Radius and stroke go through the dp conversion, so a 1dp border is 3px at density 3.
        drawable.setStroke(getPixelsInDP(context, borderWidthDp), borderColor);
        return drawable;
    }

    /**
     * A bgColor fill with only a bottom line of borderColor, borderWidthDp thick.
     */
    public Drawable createBottomBorderDrawable(Context context, int bgColor, int borderColor, float borderWidthDp) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(borderColor);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(bgColor);
        // Layer 0 is a full rectangle of the border colour, and the fill layer is drawn over it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{border, fill});
        // Only the fill's bottom is inset, so a strip of border colour shows below it, e.g. 1dp at
        // density 3 leaves 3px.
        layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP(context, borderWidthDp));
        return layerDrawable;
    }

    /**
     * The background of a dropdown (Spinner): a bordered box with a small arrow of arrowColor at
     * its right end.
     */
    public Drawable createDropDownDrawable(Context context, int bgColor, int borderColor, int arrowColor) {
        GradientDrawable box = new GradientDrawable();
        box.setColor(bgColor);
        box.setCornerRadius(getPixelsInDP(context, 4));
        box.setStroke(getPixelsInDP(context, 1), borderColor);
        // The arrow is 10dp wide and sits 10dp in from the right edge. Its layer spans the whole
        // box and places itself inside it.
        ArrowDrawable arrow = new ArrowDrawable(arrowColor, getPixelsInDP(context, 10), getPixelsInDP(context, 10));
        return new LayerDrawable(new Drawable[]{box, arrow});
    }

    /**
     * A pill (fully rounded ends) filled with bgColor and outlined with borderColor.
     */
    public Drawable createPillBgDrawable(Activity activity, int bgColor, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        // A 100dp radius is more than half the height of an ordinary button or chip, so both ends
        // come out fully round.
        drawable.setCornerRadius(getPixelsInDP(activity, 100));
        drawable.setStroke(getPixelsInDP(activity, 1), borderColor);
        return drawable;
    }

    /**
     * The in-cart / in-wishlist icon drawableRes tinted with color (highlighted or grey).
     */
    public Drawable createCartWishListBadge(Activity activity, int drawableRes, int color) {
        // mutate gives this drawable its own state, so the colour filter does not tint every other
        // use of the same resource.
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Puts the count as a badge on a toolbar icon of the product detail screen (layer 1 of the
     * icon's LayerDrawable); a count of 0 shows no badge.
     */
    public void setFsvCartBadgeCount(Activity activity, LayerDrawable icon, String count, String from) {
        if (icon == null || activity == null) return;
        Drawable badge;
        // An empty or "0" count puts a transparent drawable in the badge layer, clearing any badge
        // shown before.
        if (count == null || count.isEmpty() || count.equals("0")) {
            badge = new GradientDrawable();
            ((GradientDrawable) badge).setColor(Color.TRANSPARENT);
        } else {
            badge = new CountBadgeDrawable(activity, count, JfColors.get("count_badge_background"), JfColors.get("count_badge_foreground"));
        }
        // The icon is mutated so the swap does not leak into other uses of the same icon resource.
        icon.mutate();
        // The icon must have at least two layers; layer 1 is the badge slot, tagged here so the
        // next line can replace it.
        icon.setId(1, BADGE_LAYER_ID);
        icon.setDrawableByLayerId(BADGE_LAYER_ID, badge);
        // Forces a redraw so the new count shows at once.
        icon.invalidateSelf();
    }

    /**
     * Shows the cart count on the bottom bar's badge, or hides the badge when the cart is empty.
     */
    public void setBottomBarCartBadgeCount(TextView badge, String count) {
        if (badge == null) return;
        // Hides the badge for an empty or "0" count; otherwise a new oval background is built on
        // each call.
        if (count == null || count.isEmpty() || count.equals("0")) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setText(count);
            badge.setTextColor(JfColors.get("count_badge_foreground"));
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(JfColors.get("count_badge_background"));
            badge.setBackground(bg);
            badge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints the text cursor of editText (Android 10 and later let an app set it).
     */
    public void setCursorColor(EditText editText, int color) {
        // Below Android 10 the cursor keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            // The cursor is 2dp wide and as tall as the text size in px.
            cursor.setSize(getPixelsInDP(editText.getContext(), 2), (int) editText.getTextSize());
            editText.setTextCursorDrawable(cursor);
        }
    }

    // ---------------------------------------------------------------- views

    /**
     * Enables the button or shows it disabled (faded).
     */
    public void enableDisableBtn(Button button, boolean enable) {
        button.setEnabled(enable);
        // Disabled views are drawn at 60% opacity; 1 restores them fully.
        button.setAlpha(enable ? 1f : 0.6f);
    }

    public void enableDisableTv(TextView textView, boolean enable) {
        textView.setEnabled(enable);
        textView.setAlpha(enable ? 1f : 0.6f);
    }

    public void enableDisableEt(EditText editText, boolean enable) {
        editText.setEnabled(enable);
        // Focus is switched off too, so a disabled field cannot take focus or bring up the
        // keyboard; enabling restores focus in touch mode as well.
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setAlpha(enable ? 1f : 0.6f);
    }

    public void enableDisableView(CountryCodePicker view, boolean enable) {
        view.setEnabled(enable);
        // Clickable is set separately so taps on a disabled picker do not open its country list.
        view.setClickable(enable);
        view.setAlpha(enable ? 1f : 0.6f);
    }

    /**
     * Shows the view, growing it from no height to its own.
     */
    public void expand(final View view) {
        // The view is measured at its parent's exact width with unlimited height to learn its
        // wrapped height. The parent must already be laid out, or its width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view is made visible, so it never flashes at full
        // size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // can still resize the view.
                view.getLayoutParams().height = value == targetHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Shrinks the view to no height and then hides it.
     */
    public void collapse(final View view) {
        // Uses the last measured height, so the view should have been laid out and visible before
        // collapsing.
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // At 0 the view is hidden and WRAP_CONTENT is restored, so a later expand, or just
                // making it visible, shows it at full size.
                if (value == 0) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = value;
                }
                view.requestLayout();
            }
        });
        animator.start();
    }

    public void showAlertDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------- sharing

    /**
     * Opens a WhatsApp chat with number (with its country code) holding msg.
     */
    public void sendWhatsAppMsg(Activity activity, String number, String msg) {
        try {
            // Only the digits of the number are sent, e.g. "+91 98765 43210" becomes
            // "919876543210". The message is URL-encoded in UTF-8, so spaces go out as "+".
            String url = "https://api.whatsapp.com/send?phone=" + getDigitsOnly(number) + "&text=" + URLEncoder.encode(msg, "UTF-8");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (UnsupportedEncodingException | ActivityNotFoundException e) {
            e.printStackTrace();
            JfToast.makeText(activity, "WhatsApp is not available", Toast.LENGTH_SHORT);
        }
    }

    public void shareText(Activity activity, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapped in a chooser so the user picks the app each time.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    // ---------------------------------------------------------------- cart, wishlist, categories

    /**
     * Takes the cart totals sent with a cart change: "count", "shortlist_count" and
     * "total_weight".
     */
    public void setCartData(JSONObject cartTotal) {
        try {
            if (cartTotal.has("count")) {
                // The digits are kept first, so "12 items" gives 12. An empty count throws
                // NumberFormatException, which ends the whole try: shortlist_count and
                // total_weight are then skipped as well.
                SingletonClass.getinstance().cartCount = Integer.parseInt(getDigitsOnly(cartTotal.getString("count")));
            }
            if (cartTotal.has("shortlist_count")) {
                SingletonClass.getinstance().shortlistCount = Integer.parseInt(getDigitsOnly(cartTotal.getString("shortlist_count")));
            }
            if (cartTotal.has("total_weight")) {
                // The weight is kept as text, exactly as the server sent it.
                SingletonClass.getinstance().totalWt = cartTotal.getString("total_weight");
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setCartData(String cartCount, String totalWt) {
        try {
            SingletonClass.getinstance().cartCount = Integer.parseInt(getDigitsOnly(cartCount));
        } catch (NumberFormatException e) {
            // Unlike the JSON version, an unreadable count resets the cart count to 0.
            SingletonClass.getinstance().cartCount = 0;
        }
        SingletonClass.getinstance().totalWt = totalWt;
    }

    public void addItemInCartWishList(ArrayList<String> list, String id) {
        // Null ids and ids already present are ignored, so each list holds an id at most once.
        if (id != null && !list.contains(id)) list.add(id);
    }

    public void removeItemFromInCartWishList(ArrayList<String> list, String id) {
        // Removes the first equal entry; an id not in the list changes nothing.
        list.remove(id);
    }

    /**
     * Moves id from one list to the other (cart to wishlist or back).
     */
    public void transferInCartWishList(ArrayList<String> from, ArrayList<String> to, String id) {
        // The id goes into the target list even when it was not in the source list.
        removeItemFromInCartWishList(from, id);
        addItemInCartWishList(to, id);
    }

    /**
     * The image uploaded from the app for the product, or null when it has none.
     */
    public ImageUpdate isProductHasUpdatedImage(String designMasterId) {
        // Linear scan; the first entry with the same design master id wins.
        for (ImageUpdate imageUpdate : SingletonClass.getinstance().updatedImageProductList) {
            if (imageUpdate.getDesign_master_id() != null && imageUpdate.getDesign_master_id().equals(designMasterId)) {
                return imageUpdate;
            }
        }
        return null;
    }

    /**
     * A category of the FetchCat answer with its sub-categories (key "subcategory"), at any depth.
     */
    public Category generateCatRootNode(JSONObject json) throws JSONException {
        Category category = new Category();
        // id and cat_name are required: getString throws JSONException without them. Every other
        // field falls back to a default.
        category.id = json.getString("id");
        category.cat_name = json.getString("cat_name");
        category.short_code = json.optString("short_code", "");
        category.position = json.optString("position", "0");
        category.count = json.optString("product_count", "0");
        category.image_type = json.optString("img_type", "0");
        category.cat_image = json.optString("category_img", "");
        category.cat_story_img = json.optString("story_android_img", "");
        category.default_sort = json.optString("default_sort", "0");
        category.showonHomescreen = json.optString("show_homescreen", "0");
        // The master comes from the singleton at parse time, so setUpWhichMaster must have run
        // before the categories are read.
        category.which_master = SingletonClass.getinstance().whichMaster;
        category.subcategories = new ArrayList<>();
        if (json.has("subcategory")) {
            JSONArray subcategories = json.getJSONArray("subcategory");
            for (int i = 0; i < subcategories.length(); i++) {
                // Each sub-category is parsed by the same method, so nesting of any depth becomes
                // a tree.
                category.subcategories.add(generateCatRootNode(subcategories.getJSONObject(i)));
            }
        }
        // An empty "subcategory" array also gives "no".
        category.SubCatPresent = category.subcategories.isEmpty() ? "no" : "yes";
        return category;
    }

    /**
     * Picks the master the catalogue opens with from what the user may see: the design master
     * when designs are shown, otherwise the inventory master.
     */
    public void setUpWhichMaster(Context context) {
        SingletonClass singleton = SingletonClass.getinstance();
        // A null show_design counts as shown. When neither master is allowed, the design master is
        // still chosen.
        if (singleton.show_design == null || singleton.show_design.equalsIgnoreCase("Yes")) {
            singleton.whichMaster = "design_master";
        } else if (singleton.show_inventory != null && singleton.show_inventory.equalsIgnoreCase("Yes")) {
            singleton.whichMaster = "inventory_master";
        } else {
            singleton.whichMaster = "design_master";
        }
    }

    // ---------------------------------------------------------------- login and expiry

    /**
     * Signs the user in with the "Login" web service and, on success, keeps the session: the
     * user in SingletonClass and the login preferences (name and pass are kept so the session can
     * sign in again, e.g. from a deep link). The listener gets "SUCCESS", "ACTION_EXPIRED" (the
     * account's access has expired; message is the server's text), "API_ERROR" (the server
     * refused, e.g. a wrong password), "API_CRASH" (an answer that could not be read) or
     * "VOLLEY_ERROR" (the server could not be reached).
     */
    public void login(final Activity activity, final String mobile, final String password, String lat, String lon, String pushPlayerId,
                      String model, String ipAddress, String androidId, final OnLoginCompleteListener listener) {
        NetworkCommunication net = new NetworkCommunication(activity);
        // The Login endpoint is the Server plus Folder base of NetworkCommunication.
        String url = net.Server + net.Folder + "Login";
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobile);
        params.put("password", password);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("player_id", pushPlayerId);
        params.put("model", model);
        params.put("ip_address", ipAddress);
        params.put("android_id", androidId);
        params.put("device_type", "android");
        // The company code lets the server sign the user in to the company this build belongs to.
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(activity, url, params, false, "Login", "Login", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The expiry check comes first: an expired account gets ACTION_EXPIRED even
                    // when the answer also carries an error. A missing flag defaults to "N",
                    // meaning active.
                    if (object.optString("user_expired", "N").equalsIgnoreCase("Y")) {
                        PrefManager.getSp(activity).edit().putBoolean(PrefManager.KEY_USER_EXPIRE, true).apply();
                        // The message is the server's status_popup_text, else its error, else the
                        // fixed default text.
                        listener.onComplete("ACTION_EXPIRED", object.optString("status_popup_text",
                                object.optString("error", "Your account access has expired. Kindly contact us to upgrade your account.")));
                    } else if (object.has("error")) {
                        listener.onComplete("API_ERROR", object.getString("error"));
                    } else {
                        // The session is saved before the listener runs, so the listener already
                        // sees the signed-in user. A missing user_id throws here and ends as
                        // API_CRASH.
                        saveSession(activity, object, mobile, password);
                        listener.onComplete("SUCCESS", object.optString("msg", ""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onComplete("API_CRASH", "Something went wrong, please try again later");
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onComplete("VOLLEY_ERROR", "Unable to connect to the server, please check your connection and try again");
            }
        });
    }

    private void saveSession(Activity activity, JSONObject user, String mobile, String password) throws JSONException {
        SingletonClass singleton = SingletonClass.getinstance();
        singleton.loginFlag = "1";
        singleton.userId = user.getString("user_id");
        // Passing the current value as the default keeps the old user type when the answer has
        // none.
        singleton.userType = user.optString("user_type", singleton.userType);
        singleton.userFullname = user.optString("full_name", "");
        singleton.userEmail = user.optString("email_id", "");
        // Falls back to the number the user typed when the answer has no mobile_no.
        singleton.userMobile = user.optString("mobile_no", mobile);
        singleton.userCountryCode = user.optString("country_code", "");
        singleton.userCity = user.optString("city", "");
        singleton.company_name = user.optString("company_name", "");
        singleton.userPassword = password;
        singleton.referralCode = user.optString("referral_code", "");
        singleton.location_id = user.optString("location_id", "");
        singleton.vc_presentor = user.optString("is_vc_presentor", "0");
        singleton.is_verified_user = user.optString("is_verified_user", "No");
        singleton.user_slab_id = user.optString("user_slab_id", "");
        singleton.user_invite_retailer = user.optString("user_invite_retailer", "No");
        // Only "Yes", in any case, allows My Catalogue; a missing field means no.
        singleton.is_allow_mycatalogue = user.optString("is_allow_mycatalogue", "No").equalsIgnoreCase("Yes");
        singleton.dia_mark_up_per = user.optString("dia_mark_up_per", "");
        singleton.labour_mark_up_per = user.optString("labour_mark_up_per", "");
        singleton.mrp_mark_up_per = user.optString("mrp_mark_up_per", "");
        singleton.display_type = user.optString("display_type", "");
        singleton.show_design = user.optString("show_design", "Yes");
        singleton.show_inventory = user.optString("show_inventory", "Yes");
        singleton.direct_retailer = user.optString("direct_retailer", "No");
        singleton.show_distributor_banner = user.optString("show_distributor_banner", "No");
        singleton.distributor_name = user.optString("distributor_name", "");
        singleton.show_other_charges_details = user.optString("show_other_charges_details", "0");
        singleton.show_past_order = user.optString("show_past_order", "0");
        singleton.show_material = user.optString("show_material", "1");
        // Must run after show_design and show_inventory are set just above, since it picks the
        // master from them.
        setUpWhichMaster(activity);

        SharedPreferences.Editor editor = PrefManager.getSp(activity).edit();
        editor.putString(PrefManager.KEY_LOGIN_FLAG, "1");
        editor.putString(PrefManager.KEY_NAME, mobile);
        editor.putString(PrefManager.KEY_PASS, password);
        editor.putString(PrefManager.KEY_USER_ID, singleton.userId);
        editor.putString(PrefManager.KEY_USERTYPE, singleton.userType);
        editor.putString(PrefManager.KEY_CLIENT_ID, user.optString("client_id", ""));
        editor.putString(PrefManager.KEY_CLIENT_TYPE, user.optString("client_type", ""));
        editor.putString(PrefManager.KEY_USER_LOCATION, singleton.location_id);
        editor.putString(PrefManager.KEY_PRESENTOR, singleton.vc_presentor);
        // A successful login clears the stored expiry mark set by an earlier ACTION_EXPIRED.
        editor.putBoolean(PrefManager.KEY_USER_EXPIRE, false);
        // apply writes the preferences in the background; the in-memory values are readable at
        // once.
        editor.apply();

        if (Constants.HOTLINE_ENABLE) {
            // Only when hotline is enabled, and only after the session fields are filled, since
            // the hotline user is built from them.
            singleton.createUpdateHotlineUser(activity.getApplicationContext());
        }
    }

    /**
     * The account expiry check run on every answer that carries the user's "user_expired" flag
     * ("Y" expired, "N" active). When the flag differs from the one stored for the session, the
     * new state is stored and the app restarts at its home screen (PrefManager.ChangeUserStatus).
     * An expired account is told so (popupText, or a default text) and, for goTo "main", taken
     * back to the home screen when the message is closed. Returns true only when the account is
     * active and unchanged, so callers go on showing what they loaded.
     */
    public boolean isUserNotExpiredWithAction(final Activity activity, final String goTo, String userExpired, String popupText) {
        if (activity == null) {
            // Without an activity no dialog can be shown, so the caller is told not to go on.
            return false;
        }
        if (userExpired == null) {
            // A missing flag becomes "", which is treated as active below.
            userExpired = "";
        }
        // false means the stored status changed and PrefManager has already restarted the app, so
        // nothing more is shown here.
        if (!PrefManager.ChangeUserStatus(activity, userExpired)) {
            return false;
        }
        if (!userExpired.equalsIgnoreCase("Y")) {
            // Any value but "Y", such as "N" or "", counts as active.
            return true;
        }
        String message = popupText == null || popupText.trim().isEmpty()
                ? "Your account access has expired. Kindly contact us to upgrade your account."
                : popupText;
        // No dialog is shown over an activity that is finishing, since its window may already be
        // gone; false is still returned.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Account expired")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only for goTo "main", and not when already on MainActivity.
                            // CLEAR_TOP with SINGLE_TOP reuses the MainActivity instance in the
                            // task and closes everything above it, and this activity is finished.
                            if ("main".equalsIgnoreCase(goTo) && !(activity instanceof MainActivity)) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    })
                    .show();
        }
        // An expired account always gives false, whether or not the dialog could be shown.
        return false;
    }

    // ---------------------------------------------------------------- web-service log (debug app)

    /**
     * Refreshes the floating web-service log of the debug app (it needs the draw-over-apps
     * permission).
     */
    public void updateWSLogView(Context context) {
        // appContext is stored before the permission check, so the log listener has a context even
        // when the overlay is not drawn.
        appContext = context.getApplicationContext();
        // From Android M the overlay needs the draw-over-apps permission; without it the service
        // is not started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        Intent intent = new Intent(context, WsLogcatFloatingViewService.class);
        // The "action" extra tells the service whether to refresh its data or hide its list.
        intent.putExtra("action", "updateData");
        context.startService(intent);
    }

    private static void hideWsLogList() {
        Intent intent = new Intent(appContext, WsLogcatFloatingViewService.class);
        intent.putExtra("action", "hideList");
        appContext.startService(intent);
    }

    /**
     * A round badge with a number in it, drawn at the top right of a toolbar icon.
     */
    private static class CountBadgeDrawable extends Drawable {
        private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String count;
        private final Rect textBounds = new Rect();

        CountBadgeDrawable(Context context, String count, int bgColor, int fgColor) {
            this.count = count;
            badgePaint.setColor(bgColor);
            textPaint.setColor(fgColor);
            textPaint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            // The count is drawn in 9sp bold, centred on the circle.
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, context.getResources().getDisplayMetrics()));
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is a quarter of the smaller side, so the circle is half the icon wide and
            // touches its top and right edges. 96×96 bounds give radius 24, centre at (right − 24,
            // top + 24).
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float centerX = bounds.right - radius;
            float centerY = bounds.top + radius;
            canvas.drawCircle(centerX, centerY, radius, badgePaint);
            textPaint.getTextBounds(count, 0, count.length(), textBounds);
            // With centred alignment the x is the middle of the text. Moving the baseline down by
            // half the text height centres the digits vertically.
            canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            badgePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * A small downward triangle (width px wide) drawn at the right end of its bounds, marginEnd px
     * from the edge and centred vertically.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width, marginEnd;

        ArrowDrawable(int color, int width, int marginEnd) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            this.width = width;
            this.marginEnd = marginEnd;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float right = b.right - marginEnd;
            float left = right - width;
            // With width 30px (10dp at density 3) the triangle's top edge sits 7.5px above the
            // centre and its tip, 15px lower, sits 7.5px below it, so the 30×15 arrow is centred
            // vertically.
            float top = b.exactCenterY() - width / 4f;
            Path path = new Path();
            path.moveTo(left, top);
            path.lineTo(right, top);
            // The tip is halfway along the top edge and half the width down, so the arrow points
            // straight down.
            path.lineTo(left + width / 2f, top + width / 2f);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
