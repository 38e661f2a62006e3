/*
 * A plain id and name pair behind getters and setters; both stay null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * A party (client) that a bulk order can be booked for.
 */
public class BulkOrderParty {
    private String id;
    private String name;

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
}
