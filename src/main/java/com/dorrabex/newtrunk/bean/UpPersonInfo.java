/*
 * Collects one person's id, type code, user id, name and phone. There are setters and no getters,
 * so the shown code only ever writes an instance.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A person of a goods as sent to the server in goodsUsersList; type 2 shipper, 3 consignee.
 */
public class UpPersonInfo {
    private String id;
    /**
     * A plain int, so a type that is never set reads 0, which is neither code 2 nor code 3.
     */
    private int type;
    private String userId;
    private String userName;
    private String userPhone;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
