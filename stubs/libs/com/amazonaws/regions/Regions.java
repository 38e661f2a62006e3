/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): the name of an AWS region, e.g.
 * "ap-south-1".
 */
package com.amazonaws.regions;

import java.util.regex.Pattern;

public final class Regions {

    private static final Pattern NAME = Pattern.compile("[a-z]{2}(-[a-z]+)+-[0-9]+");

    private final String name;

    private Regions(String name) {
        this.name = name;
    }

    /** The region of that name; IllegalArgumentException when the name is not a region name. */
    public static Regions fromName(String regionName) {
        // This stub accepts any name of this shape, while the SDK's Regions enum knows only its
        // listed regions and has constants such as US_EAST_1.
        if (regionName == null || !NAME.matcher(regionName).matches()) {
            throw new IllegalArgumentException("not a region name: " + regionName);
        }
        return new Regions(regionName);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
