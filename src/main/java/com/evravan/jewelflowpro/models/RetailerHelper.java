/*
 * Holds one retailer as four private strings, each with a getter and setter and null until set.
 * inventory_status and show_design are kept as text, so they are tested by comparing strings
 * rather than reading booleans.
 */
package com.evravan.jewelflowpro.models;

/**
 * A retailer the order can be placed for, with the masters it may see.
 */
public class RetailerHelper {
    private String id;
    private String name;
    private String inventory_status;
    private String show_design;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInventory_status() {
        return inventory_status;
    }

    public void setInventory_status(String inventory_status) {
        this.inventory_status = inventory_status;
    }

    public String getShow_design() {
        return show_design;
    }

    public void setShow_design(String show_design) {
        this.show_design = show_design;
    }
}
