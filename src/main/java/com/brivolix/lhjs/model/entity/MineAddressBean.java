/*
 * Keeps two pairs of state and path strings, one for an address and one for a bill, each set and
 * read independently; all four start null.
 */
package com.brivolix.lhjs.model.entity;

public class MineAddressBean {

    /**
     * Field and accessor names keep the adress spelling, such as getAdressState, so a search for
     * address will not match them.
     */
    private String adressState;
    private String adressPath;
    private String billPath;
    private String billState;

    public MineAddressBean() {
    }

    public String getAdressState() {
        return adressState;
    }

    public void setAdressState(String adressState) {
        this.adressState = adressState;
    }

    public String getAdressPath() {
        return adressPath;
    }

    public void setAdressPath(String adressPath) {
        this.adressPath = adressPath;
    }

    public String getBillPath() {
        return billPath;
    }

    public void setBillPath(String billPath) {
        this.billPath = billPath;
    }

    public String getBillState() {
        return billState;
    }

    public void setBillState(String billState) {
        this.billState = billState;
    }
}
