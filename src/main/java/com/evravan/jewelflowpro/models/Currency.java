/*
 * Converts an amount by dividing it by a currency rate from the shared SingletonClass currency
 * list. The rate is taken either at a given index or at the singleton's currencyIndexPosition. If
 * the list is null, the index is past its end, or the rate parses to zero, the divisor falls back
 * to 1 and the amount comes back unchanged.
 */
package com.evravan.jewelflowpro.models;

import com.evravan.jewelflowpro.helper.SingletonClass;

public class Currency {
    public String id, currency, locale, isDefault, rate;

    /**
     * Example: a rate of "80" and an amount of 8000 give 100. A rate string that is not numeric
     * makes parseDouble throw NumberFormatException.
     */
    public static double calculateAmount(int currencyIndex, double amount) {
        double convertedAmount = 0;
        double rate = 1;

        if (SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() > currencyIndex) {
            if (Double.parseDouble(SingletonClass.getinstance().currencies.get(currencyIndex).rate) != 0.0) {
                rate = Double.parseDouble(SingletonClass.getinstance().currencies.get(currencyIndex).rate);
            } else {
                rate = 1;
            }
        } else {
            rate = 1;
        }
        convertedAmount = amount / rate;
        return convertedAmount;
    }

    /**
     * Same rule, but the index is read from the singleton's currencyIndexPosition at call time, so
     * changing that index changes later results.
     */
    public static double calculateAmount(double amount) {
        double convertedAmount = 0;
        double rate = 1;

        if (SingletonClass.getinstance().currencies != null && SingletonClass.getinstance().currencies.size() > SingletonClass.getinstance().currencyIndexPosition) {
            rate = Double.parseDouble(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).rate);

            if (Double.parseDouble(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).rate) != 0.0) {
                rate = Double.parseDouble(SingletonClass.getinstance().currencies.get(SingletonClass.getinstance().currencyIndexPosition).rate);
            } else {
                rate = 1;
            }
        } else {
            rate = 1;
        }
        convertedAmount = amount / rate;
        return convertedAmount;
    }
}
