/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): an AWS region a client talks to.
 */
package com.amazonaws.regions;

/**
 * This stub holds only the name, with none of the endpoint or service lookups of the SDK's Region.
 */
public final class Region {

    private final String name;

    private Region(String name) {
        this.name = name;
    }

    public static Region getRegion(Regions region) {
        return new Region(region.getName());
    }

    public String getName() {
        return name;
    }
}
