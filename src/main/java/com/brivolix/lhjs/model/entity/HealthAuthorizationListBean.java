/*
 * Describes one shared-with account through five strings. The constructor sets all five at once,
 * and the setters can replace any one of them. otherType and otherTypeName are stored
 * independently, so setting one does not update the other.
 */
package com.brivolix.lhjs.model.entity;

/**
 * An account the health record is shared with.
 */
public class HealthAuthorizationListBean {
    private String otherUserId;
    private String otherAccount;
    private String otherType;
    private String otherTypeName;
    private String otherPhoto;

    /**
     * The argument order is userId, account, type, typeName, photo. Because all five are strings,
     * swapped arguments compile without error and have to be caught by reading the call.
     */
    public HealthAuthorizationListBean(String otherUserId, String otherAccount, String otherType, String otherTypeName, String otherPhoto) {
        this.otherUserId = otherUserId;
        this.otherAccount = otherAccount;
        this.otherType = otherType;
        this.otherTypeName = otherTypeName;
        this.otherPhoto = otherPhoto;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(String otherAccount) {
        this.otherAccount = otherAccount;
    }

    public String getOtherType() {
        return otherType;
    }

    public void setOtherType(String otherType) {
        this.otherType = otherType;
    }

    public String getOtherTypeName() {
        return otherTypeName;
    }

    public void setOtherTypeName(String otherTypeName) {
        this.otherTypeName = otherTypeName;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }
}
