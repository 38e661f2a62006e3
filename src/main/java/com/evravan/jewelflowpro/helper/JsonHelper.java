/*
 * Copies a JSONObject's keys into a new list; changing the list leaves the object as it was.
 */
package com.evravan.jewelflowpro.helper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Small JSON helpers.
 */
public class JsonHelper {

    /**
     * The keys of the object, in the order the object iterates them.
     */
    public static ArrayList<String> getKeyList(JSONObject object) {
        ArrayList<String> keys = new ArrayList<>();
        // An empty object gives an empty list; a null object throws NullPointerException here.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }
}
