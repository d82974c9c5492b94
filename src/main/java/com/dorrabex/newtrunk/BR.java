/*
 * Integer ids for data-binding properties, one per name, numbered 0 through 8 with _all at 0.
 */
package com.dorrabex.newtrunk;

public class BR {
  public static final int _all = 0;

  public static final int bank = 1;

  public static final int bankName = 2;

  public static final int bean = 3;

  public static final int bindMobile = 4;

  public static final int cardNum = 5;

  public static final int eventListener = 6;

  public static final int time = 7;

  public static final int totalMoney = 8;
}
