package com.brivolix.lhjs.model.entity;

/**
 * One line of the coin account log. amount is signed; createTime is in epoch milliseconds.
 */
public class AccountRecord {
    private int amount;
    private long createTime;
    private String remark;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
