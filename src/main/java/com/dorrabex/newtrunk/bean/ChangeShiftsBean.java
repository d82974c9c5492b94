/*
 * Holds a change-shift state, a change-shifts id and a goods id as three Strings, each stored and
 * returned unchanged by its setter and getter; it is not Serializable, and an unset value stays
 * null.
 */
package com.dorrabex.newtrunk.bean;

public class ChangeShiftsBean {

    private String changeShiftState;
    private String changeShiftsId;
    private String goodsId;

    public String getChangeShiftState() {
        return changeShiftState;
    }

    public void setChangeShiftState(String changeShiftState) {
        this.changeShiftState = changeShiftState;
    }

    public String getChangeShiftsId() {
        return changeShiftsId;
    }

    public void setChangeShiftsId(String changeShiftsId) {
        this.changeShiftsId = changeShiftsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
