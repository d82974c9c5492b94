/*
 * Holds a contract URL, a flag and a g7Contract value as three Strings, each stored and returned
 * unchanged by its setter and getter; it is not Serializable.
 */
package com.dorrabex.newtrunk.bean;

public class DriverCheckInfo {

    private String contractUrl;
    private String flag;
    private String g7Contract;

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getFlag() {
        return flag;
    }

    public String getG7Contract() {
        return g7Contract;
    }

    public void setG7Contract(String g7Contract) {
        this.g7Contract = g7Contract;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
