package com.evravan.jewelflowpro.models;

/**
 * The "highlight_ratios" object of the home screen response, read with Gson. No field of it is
 * read anywhere in the app, so it declares none.
 */
public class HighLightRatio {
}
