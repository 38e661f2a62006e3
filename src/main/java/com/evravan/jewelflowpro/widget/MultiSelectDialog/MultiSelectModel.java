/*
 * Immutable row value: both fields are final and set only by the constructor. The dialog compares
 * rows by id alone.
 */
package com.evravan.jewelflowpro.widget.MultiSelectDialog;

/**
 * One row of the MultiSelectDialog: the id reported when it is chosen and the name shown.
 */
public class MultiSelectModel {
    private final int id;
    private final String name;

    public MultiSelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
