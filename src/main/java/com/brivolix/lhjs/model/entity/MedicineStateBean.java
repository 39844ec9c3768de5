/*
 * Holds one progress step as an int state, a long time stamp, the acting user's name and a remark.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A step of a prescription's progress. createTime is in epoch milliseconds.
 */
public class MedicineStateBean {
    private int state;
    /**
     * A long is needed because epoch milliseconds exceed the int range; for example,
     * 1,600,000,000,000 is far above 2,147,483,647. An unset value reads 0, the start of the
     * epoch.
     */
    private long createTime;
    private String userName;
    private String remark;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
