/*
 * The rate and locale arrive as strings beside the Currency object, so the rate is not a number
 * here.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.Currency;

/**
 * A currency picked from the currency list, with its position, rate and locale.
 */
public interface OnCurrencyItemClickListener {
    void onCurrencyItemClicked(Currency currency, int position, String rate, String locale);
}
