package com.brivolix.lhjs.model.entity;

/**
 * A consultation order just made: its number, the IM token, and the pay parameters.
 */
public class ExpertsPayBean {
    private String orderNo;
    private String token;
    private MedicinePayBean order;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MedicinePayBean getOrder() {
        return order;
    }

    public void setOrder(MedicinePayBean order) {
        this.order = order;
    }
}
