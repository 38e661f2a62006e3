/*
 * All three lists are null until assigned, so each needs a null check before use.
 */
package com.evravan.jewelflowpro.models;

import java.util.ArrayList;

/**
 * A product of the necklace builder: its labels and values (parallel lists) and its image files.
 */
public class NecklaceBuilderHelper {
    public ArrayList<String> label, value, imageName;
}
