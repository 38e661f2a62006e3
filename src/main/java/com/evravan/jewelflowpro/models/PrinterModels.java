/*
 * Pairs a display name with an int constant, both fixed at construction; with no setters, each
 * instance cannot be changed after it is built.
 */
package com.evravan.jewelflowpro.models;

public class PrinterModels {
    private String modelName;
    private int modelConstant;

    public PrinterModels(String modelName, int modelConstant) {
        this.modelName = modelName;
        this.modelConstant = modelConstant;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelConstant() {
        return modelConstant;
    }
}
