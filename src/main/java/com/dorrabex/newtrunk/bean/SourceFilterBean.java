/*
 * Names three selectable keys as string constants and stores a chosen key together with an
 * ascending flag.
 */
package com.dorrabex.newtrunk.bean;

public class SourceFilterBean {

    public static final String price = "price";
    public static final String distance  = "distance";
    public static final String rechargeTime  = "rechargeTime";
    private boolean isAsc;
    private String selectedKey;

}
