/*
 * Turns numbers or numeric strings into display text: fixed-decimal strings, whole-number money
 * with grouped digits, and amounts with up to two or three decimals. Money methods that call
 * Currency.calculateAmount pass the value through it before formatting. Several of them prefix the
 * symbol from getCurrencySymbol, which reads the selected entry of SingletonClass currencies.
 * String inputs go through Common.getNumericString before parsing, and most failures inside a try
 * yield "-" and print the stack trace.
 */
package com.evravan.jewelflowpro.helper;

import com.evravan.jewelflowpro.models.Currency;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatter {
    /**
     * Precision "0" to "4" gives that many fixed decimals, and any other value gives three, so
     * "12.3456" with "2" becomes "12.35". Null or empty input returns "", and a parse failure
     * returns "-". DecimalFormat uses the default locale's decimal separator.
     */
    public static String decimalFormat(String value, String precision) {
        String decimalFormatString = "";
        if (value != null && !value.isEmpty()) {
            value = value.trim();
            java.text.DecimalFormat decimalFormat;
            value = Common.init().getNumericString(value);
            try {
                if (precision.equalsIgnoreCase("0")) {
                    decimalFormat = new java.text.DecimalFormat("#0");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                } else if (precision.equalsIgnoreCase("1")) {
                    decimalFormat = new java.text.DecimalFormat("#0.0");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                } else if (precision.equalsIgnoreCase("2")) {
                    decimalFormat = new java.text.DecimalFormat("#0.00");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                } else if (precision.equalsIgnoreCase("3")) {
                    decimalFormat = new java.text.DecimalFormat("#0.000");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                } else if (precision.equalsIgnoreCase("4")) {
                    decimalFormat = new java.text.DecimalFormat("#0.0000");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                } else {
                    decimalFormat = new java.text.DecimalFormat("#0.000");
                    decimalFormatString = decimalFormat.format(Double.parseDouble(value));
                }
            } catch (Exception e) {
                decimalFormatString = "-";
                e.printStackTrace();
            }
        }
        return decimalFormatString;
    }

    /**
     * Same precision rules as the String overload, without the parsing step.
     */
    public static String decimalFormat(double value, String precision) {
        String decimalFormatString = "";
        java.text.DecimalFormat decimalFormat;
        try {
            if (precision.equalsIgnoreCase("0")) {
                decimalFormat = new java.text.DecimalFormat("#0");
                decimalFormatString = decimalFormat.format(value);
            } else if (precision.equalsIgnoreCase("1")) {
                decimalFormat = new java.text.DecimalFormat("#0.0");
                decimalFormatString = decimalFormat.format(value);
            } else if (precision.equalsIgnoreCase("2")) {
                decimalFormat = new java.text.DecimalFormat("#0.00");
                decimalFormatString = decimalFormat.format(value);
            } else if (precision.equalsIgnoreCase("3")) {
                decimalFormat = new java.text.DecimalFormat("#0.000");
                decimalFormatString = decimalFormat.format(value);
            } else if (precision.equalsIgnoreCase("4")) {
                decimalFormat = new java.text.DecimalFormat("#0.0000");
                decimalFormatString = decimalFormat.format(value);
            } else {
                decimalFormat = new java.text.DecimalFormat("#0.000");
                decimalFormatString = decimalFormat.format(value);
            }
        } catch (Exception e) {
            decimalFormatString = "-";
            e.printStackTrace();
        }
        return decimalFormatString;
    }

    /**
     * The value is rounded to a whole number before calculateAmount, then shown as grouped digits
     * with no decimals, after the currency symbol and a space. If getNumericString yields null or
     * empty, the result is "".
     */
    public static String convertAndFormatMoney(String value) {
        value = Common.init().getNumericString(value);
        if (value ==null||value.isEmpty()) {
            return "";
        }
        try {
            value = value.trim();
            Double finalValue = Currency.calculateAmount(Math.round(Double.parseDouble(value)));
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(finalValue);
            String currencyFormatString = getCurrencySymbol() + " " + formattedValue;
            return currencyFormatString;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    public static String convertAndFormatMoney(double value) {
        try {
            Double finalValue = Currency.calculateAmount(Math.round(value));
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(finalValue);
            String currencyFormatString = getCurrencySymbol() + " " + formattedValue;
            return currencyFormatString;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Keeps up to three decimals, drops trailing zeros, and adds no currency symbol.
     */
    public static String convertAndFormatMoneyNoRound(double value) {
        try {
            Double finalValue = Currency.calculateAmount(value);
            DecimalFormat df = new DecimalFormat("#,##,##,##,###.###");
            return df.format(finalValue);
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Unlike the String overload, this one takes its symbol from getCurrencySymbol and skips
     * calculateAmount.
     */
    public static String formatMoneyInr(double value) {
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(Math.round(value));
            String indianFormat = getCurrencySymbol() + " " + formattedValue;
            return indianFormat;
        } catch (Exception e) {

                e.printStackTrace();
        }
        return "-";
    }

    /**
     * Parsing happens before the try, so a non-numeric value throws to the caller rather than
     * returning "-". The rupee sign is fixed here, whatever currency is selected.
     */
    public static String formatMoneyInr(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(Math.round(dblValue));
            value = "\u20B9 " + formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Same rounding and grouping as formatMoneyInr(String), without any symbol.
     */
    public static String formatMoney(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(Math.round(dblValue));
            value = formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Produces the same output as formatMoneyInr(String).
     */
    public static String formatGtMoneyInr(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(Math.round(dblValue));
            value = "\u20B9 " + formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    public static String formatGtMoney(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###");
            String formattedValue = df.format(Math.round(dblValue));
            value = formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }


    /**
     * The ".##" pattern keeps up to two decimals without rounding to a whole number, so 12.5 gives
     * "₹ 12.5" and 12.0 gives "₹ 12".
     */
    public static String formatTaxMoneyInr(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###.##");
            String formattedValue = df.format(dblValue);
            value = "\u20B9 " + formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Same as formatTaxMoneyInr without the symbol.
     */
    public static String formatTaxMoney(String value) {
        double dblValue = Double.parseDouble(Common.init().getNumericString(value));
        try {
            DecimalFormat df = new DecimalFormat("#,##,##,##,###.##");
            String formattedValue = df.format(dblValue);
            value = formattedValue;
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * The selected currency's locale string, such as "en_US", is split at "_" into language and
     * country, and the Currency for that Locale gives its symbol. An empty locale returns "". Any
     * exception, such as a locale without "_" or an index past the list, falls back to the rupee
     * sign.
     */
    public static String getCurrencySymbol() {
        try {
            String rupeeSymbol = "\u20B9";
            String currencyCode = "";
            String currencySymbol;

            if (SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale != null && !SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.isEmpty())
                currencyCode = java.util.Currency.getInstance(new Locale(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.split("_")[0],SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).locale.split("_")[1])).getSymbol();

            // Symbols rendered as "Rs." or "US$" are shortened to the rupee sign and "$".
            if (currencyCode.equalsIgnoreCase("rs.")) {
                currencySymbol = rupeeSymbol;
            } else if (currencyCode.equalsIgnoreCase("us$")) {
                currencySymbol = "$";
            } else {
                currencySymbol = currencyCode;
            }

            return currencySymbol;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "\u20B9";
    }
}
