/*
 * Read-only pair of a numeric module id and its display name; nothing in the class sets either.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A module of the app that a complaint or feedback can be about.
 */
public class ModuleBean {
    private int moduleId;
    private String moduleName;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
