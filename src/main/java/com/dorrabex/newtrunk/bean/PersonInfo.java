/*
 * Mutable, Serializable holder of a person's id, real name and username, each with a getter and
 * setter and no checks.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * A person picked for a goods (shipper or consignee side): id, name and phone.
 */
public class PersonInfo implements Serializable {
    /**
     * Text, so two people match by equals on the string, not by ==.
     */
    private String id;
    private String realname;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
