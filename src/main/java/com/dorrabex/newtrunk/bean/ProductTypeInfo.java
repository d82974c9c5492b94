/*
 * A product type tag built in one step by its constructor; after that, only select can change.
 * Watch the argument order, because typeName and productUnit are adjacent strings and id comes
 * after unitType.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A mall product type. select marks the chosen tag.
 */
public class ProductTypeInfo {
    private String typeName;
    private String productUnit;
    private int unitType;
    private String id;
    /**
     * Toggled through setSelect; no rule here keeps a single tag selected, so callers clear the
     * others themselves.
     */
    private boolean select;

    public ProductTypeInfo(String typeName, String productUnit, int unitType, String id,
            boolean select) {
        this.typeName = typeName;
        this.productUnit = productUnit;
        this.unitType = unitType;
        this.id = id;
        this.select = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
