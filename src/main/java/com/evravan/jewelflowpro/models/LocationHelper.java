/*
 * Three empty nested static types that hold no data; they serve only as distinct element types for
 * lists.
 */
package com.evravan.jewelflowpro.models;

/**
 * The location lists kept in SingletonClass (countries, states, cities). Nothing reads their
 * members, so the types declare none.
 */
public class LocationHelper {
    public static class Country {
    }

    public static class State {
    }

    public static class City {
    }
}
