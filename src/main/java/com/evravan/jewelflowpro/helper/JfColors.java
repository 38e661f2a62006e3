/*
 * Turns colour settings from SingletonClass's settings map into Android colour ints. get looks up
 * the trimmed key, hands a non-blank value to parse, and falls back by key name when the value is
 * missing, blank or rejected. The alpha overloads build on get, and getColorFromRgbStr exposes
 * parse directly, without any fallback.
 */
package com.evravan.jewelflowpro.helper;

import android.graphics.Color;

/**
 * The company's theme colours. Each colour is a key of the company settings loaded from the
 * server (SingletonClass settings, e.g. "nav_bar_bg_color"), written as "#RRGGBB", "#AARRGGBB",
 * "rgb(r,g,b)", "rgba(r,g,b,a)" or "r,g,b".
 */
public class JfColors {

    /**
     * The colour of the setting named key. A key the settings lack, or whose value is no colour,
     * falls back to a neutral colour that keeps text readable: black for foreground and text keys,
     * white for background keys, grey for the rest (borders, hairlines, highlights, buttons).
     */
    public static int get(String key) {
        // key must not be null; it is trimmed but not lower-cased, so fallback matches it
        // case-sensitively.
        String name = key.trim();
        SingletonClass singleton = SingletonClass.getinstance();
        String value = null;
        if (singleton != null && singleton.settings != null) {
            value = singleton.settings.get(name);
        }
        if (value != null && !value.trim().isEmpty()) {
            try {
                return parse(value.trim());
            } catch (IllegalArgumentException e) {
                // A rejected value is only logged; the colour then comes from fallback like a
                // missing one.
                Logger.d("JfColors", "not a colour: " + name + " = " + value);
            }
        }
        return fallback(name);
    }

    /**
     * The colour of key with the given alpha, 0..255.
     */
    public static int get(String key, int alpha) {
        int color = get(key);
        // alpha is clamped, so 300 becomes 255 and -5 becomes 0, while the colour's red, green and
        // blue are kept.
        return Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The colour of key with the given opacity, 0..1 (0.8f keeps 80 %).
     */
    public static int get(String key, float alpha) {
        // 0.8f gives round(204.0) = 204.
        return get(key, Math.round(alpha * 255));
    }

    /**
     * Parses a colour sent as an RGB string ("rgb(12, 34, 56)", "rgba(12,34,56,0.5)" or "12,34,56"),
     * or as a hex string ("#0C2238"). The alpha of rgba is an opacity 0..1.
     */
    public static int getColorFromRgbStr(String rgb) {
        // Unlike get, a bad string throws IllegalArgumentException here instead of falling back.
        return parse(rgb.trim());
    }

    private static int parse(String value) {
        if (value.startsWith("#")) {
            return Color.parseColor(value);
        }
        // For "rgba(12,34,56,0.5)", the text between the parentheses, "12,34,56,0.5", is split,
        // and alpha 0.5 becomes round(127.5) = 128.
        String inner = value.toLowerCase();
        int open = inner.indexOf('(');
        if (open >= 0) {
            if (!inner.endsWith(")")) throw new IllegalArgumentException("Unknown color: " + value);
            inner = inner.substring(open + 1, inner.length() - 1);
        }
        String[] parts = inner.split(",");
        if (parts.length != 3 && parts.length != 4) {
            throw new IllegalArgumentException("Unknown color: " + value);
        }
        try {
            int r = channel(parts[0]), g = channel(parts[1]), b = channel(parts[2]);
            int a = 255;
            if (parts.length == 4) {
                a = Math.round(Float.parseFloat(parts[3].trim()) * 255);
                if (a < 0 || a > 255) throw new IllegalArgumentException("Unknown color: " + value);
            }
            return Color.argb(a, r, g, b);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unknown color: " + value);
        }
    }

    private static int channel(String part) {
        int c = Integer.parseInt(part.trim());
        // A channel of 256 or -1 is refused rather than clamped.
        if (c < 0 || c > 255) throw new IllegalArgumentException("Channel out of range: " + part);
        return c;
    }

    private static int fallback(String key) {
        // Order matters: "text_bg" contains "text" and so falls back to black, while
        // "nav_bar_bg_color" matches only "bg" and gets white.
        if (key.contains("fg") || key.contains("foreground") || key.contains("text") || key.contains("label")
                || key.contains("title") || key.contains("value_color")) {
            return Color.BLACK;
        }
        if (key.contains("bg") || key.contains("background")) {
            return Color.WHITE;
        }
        return Color.GRAY;
    }
}
