/*
 * Holds one price change: the time as text and the new price as a double, 0.0 when not set.
 */
package com.dorrabex.newtrunk.bean;

/**
 * One price change of a goods.
 */
public class GoodsRepriceListInfo {
    private String executeTime;
    private double reprice;

    public String getExecuteTime() {
        return executeTime;
    }

    public double getReprice() {
        return reprice;
    }
}
