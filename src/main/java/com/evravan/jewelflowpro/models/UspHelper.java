/*
 * Adds a settable id, with no getter shown, to the inherited USP point fields.
 */
package com.evravan.jewelflowpro.models;

/**
 * A USP point as sent in the home screen response; it is a UspPointsHelper with the server id.
 */
public class UspHelper extends UspPointsHelper {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
