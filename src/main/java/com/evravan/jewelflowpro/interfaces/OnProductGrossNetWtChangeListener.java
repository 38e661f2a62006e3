/*
 * The new weight arrives as a string, not as a number.
 */
package com.evravan.jewelflowpro.interfaces;

/**
 * A weight of the shown product changed: type is "gross" or "net"/"nwt", value the new weight.
 */
public interface OnProductGrossNetWtChangeListener {
    void onProductGrossNetWtChangeL(String type, String value);
}
