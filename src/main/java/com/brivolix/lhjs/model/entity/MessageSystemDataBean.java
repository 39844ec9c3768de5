/*
 * Groups one system message's id, int type, order number and two URL strings; every accessor is a
 * direct field read or write, with ints defaulting to 0 and strings to null.
 */
package com.brivolix.lhjs.model.entity;

public class MessageSystemDataBean {
    private   int      id;
    private   int      type;
    private   String   orderInfoUrl;
    private   String   orderNo;
    /**
     * Named useID, so its accessors are getUseID and setUseID rather than the getUserId form used
     * by the community and collection beans.
     */
    private   int      useID;
    private   String   linkUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderInfoUrl() {
        return orderInfoUrl;
    }

    public void setOrderInfoUrl(String orderInfoUrl) {
        this.orderInfoUrl = orderInfoUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getUseID() {
        return useID;
    }

    public void setUseID(int useID) {
        this.useID = useID;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
