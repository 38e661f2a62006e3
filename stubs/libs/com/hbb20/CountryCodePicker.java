/*
 * Stand-in for CountryCodePicker (com.hbb20): a view that shows the selected country's calling
 * code and, when tapped, lets the user pick a country from a searchable list. Countries and their
 * calling codes come from libphonenumber, country names from java.util.Locale.
 */
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends TextView here, whereas hbb20's picker is a RelativeLayout, so TextView methods such as
 * setText work on this stub but not on the real class.
 */
public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private static Map<String, Integer> callingCodes;

    private String selectedNameCode;
    private String defaultNameCode;
    private boolean pickedByUser = false;
    private boolean ccpClickable = true;
    private boolean showFlag = true;
    private boolean showNameCode = true;
    private boolean dialogShowFlag = true;
    private int flagSize = 0;
    private Integer arrowColor;
    private Integer dialogBackgroundColor;
    private Integer dialogTextColor;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        super(context);
        init();
    }

    /**
     * Here XML attributes reach only TextView; hbb20 also reads its own ccp_ attributes, such as
     * the default country or whether to show the flag, and this stub ignores them all.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        String localeCountry = Locale.getDefault().getCountry();
        selectedNameCode = codes().containsKey(localeCountry) ? localeCountry : "US";
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccpClickable) {
                    showPicker();
                }
            }
        });
        render();
    }

    private static synchronized Map<String, Integer> codes() {
        if (callingCodes == null) {
            callingCodes = new HashMap<>();
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            for (int code : util.getSupportedCallingCodes()) {
                for (String region : util.getRegionCodesForCountryCode(code)) {
                    if (region.length() == 2) {
                        callingCodes.put(region, code);
                    }
                }
            }
        }
        return callingCodes;
    }

    private static String normalize(String nameCode) {
        if (nameCode == null) {
            return null;
        }
        String code = nameCode.trim().toUpperCase(Locale.ROOT);
        return codes().containsKey(code) ? code : null;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** The calling code of the selected country without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(codes().get(selectedNameCode));
    }

    /** The ISO 3166 code of the selected country, e.g. "IN". */
    public String getSelectedCountryNameCode() {
        return selectedNameCode;
    }

    /** Makes nameCode the default country; it is shown unless the user has picked one. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        String code = normalize(nameCode);
        if (code != null) {
            defaultNameCode = code;
            if (!pickedByUser) {
                selectedNameCode = code;
                render();
            }
        }
    }

    /** Selects the country of the SIM, else of the network, else of the locale, when known. */
    public void setAutoDetectedCountry(boolean autoDetect) {
        // In this stub false means do nothing. In hbb20 the argument only says whether to fall
        // back to the default country when detection fails, and detection runs either way. Here
        // the fallback to defaultNameCode at the end always runs.
        if (!autoDetect || pickedByUser) {
            return;
        }
        String detected = null;
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            detected = normalize(tm.getSimCountryIso());
            if (detected == null) {
                detected = normalize(tm.getNetworkCountryIso());
            }
        }
        if (detected == null) {
            detected = normalize(Locale.getDefault().getCountry());
        }
        if (detected == null) {
            detected = defaultNameCode;
        }
        if (detected != null) {
            selectedNameCode = detected;
            render();
        }
    }

    /** Selects the country with this ISO code; an unknown code leaves the selection as it is. */
    public void setCountryForNameCode(String nameCode) {
        String code = normalize(nameCode);
        if (code != null) {
            selectedNameCode = code;
            render();
        }
    }

    public void setCcpClickable(boolean clickable) {
        ccpClickable = clickable;
    }

    public void setFlagSize(int flagSize) {
        this.flagSize = flagSize;
        render();
    }

    public void setArrowColor(int color) {
        arrowColor = color;
        render();
    }

    public void setContentColor(int color) {
        setTextColor(color);
    }

    public void showFlag(boolean show) {
        showFlag = show;
        render();
    }

    public void showNameCode(boolean show) {
        showNameCode = show;
        render();
    }

    public void setCcpDialogShowFlag(boolean show) {
        dialogShowFlag = show;
    }

    public void setDialogBackgroundColor(int color) {
        dialogBackgroundColor = color;
    }

    public void setDialogTextColor(int color) {
        dialogTextColor = color;
    }

    private static String flag(String nameCode) {
        int first = Character.codePointAt(nameCode, 0) - 'A' + 0x1F1E6;
        int second = Character.codePointAt(nameCode, 1) - 'A' + 0x1F1E6;
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }

    private void render() {
        if (selectedNameCode == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (showFlag) {
            text.append(flag(selectedNameCode));
            if (flagSize > 0) {
                text.setSpan(new AbsoluteSizeSpan(flagSize), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(' ');
        }
        if (showNameCode) {
            text.append('(').append(selectedNameCode).append(") ");
        }
        text.append('+').append(getSelectedCountryCode());
        int arrowStart = text.length();
        text.append(" \u25BE");
        if (arrowColor != null) {
            text.setSpan(new ForegroundColorSpan(arrowColor), arrowStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    private String label(String nameCode) {
        String name = new Locale("", nameCode).getDisplayCountry();
        return (dialogShowFlag ? flag(nameCode) + "  " : "") + name + " (" + nameCode + ")  +" + codes().get(nameCode);
    }

    private void showPicker() {
        final List<String> all = new ArrayList<>(codes().keySet());
        Collections.sort(all, (a, b) -> new Locale("", a).getDisplayCountry().compareToIgnoreCase(new Locale("", b).getDisplayCountry()));
        final List<String> shown = new ArrayList<>(all);
        final List<String> labels = new ArrayList<>();
        for (String code : shown) {
            labels.add(label(code));
        }

        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint("Search");
        final ListView list = new ListView(context);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (dialogTextColor != null) {
                    ((TextView) row).setTextColor(dialogTextColor);
                }
                return row;
            }
        };
        list.setAdapter(adapter);
        if (dialogTextColor != null) {
            search.setTextColor(dialogTextColor);
        }
        content.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                labels.clear();
                for (String code : all) {
                    String label = label(code);
                    if (query.isEmpty() || label.toLowerCase(Locale.ROOT).contains(query)) {
                        shown.add(code);
                        labels.add(label);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedNameCode = shown.get(position);
            pickedByUser = true;
            render();
            dialog.dismiss();
            if (listener != null) {
                listener.onCountrySelected();
            }
        });
        dialog.show();
        if (dialogBackgroundColor != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dialogBackgroundColor));
        }
    }
}
