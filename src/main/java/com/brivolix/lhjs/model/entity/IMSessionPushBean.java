package com.brivolix.lhjs.model.entity;

/**
 * The order notice a doctor pushes into a chat. type 2 starts, 3 ends, 4 cancels the order.
 */
public class IMSessionPushBean {
    private int type;
    private String orderNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
