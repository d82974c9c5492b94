/*
 * Immutable flag object: the constructor fixes show and there is no setter, so a change needs a
 * new instance.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Tells the home screen whether to show the entry of the new app.
 */
public class NewAppEventBean {
    private boolean show;

    public NewAppEventBean(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
