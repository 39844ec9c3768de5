/*
 * Holds one order's state: an order number, an int flag, and four time or day values that are all
 * kept as strings.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class IMTeamOrderStateBean extends BaseBean {
    private String orderTime;
    private String nowTime;
    /**
     * useDay and totalDay are strings, unlike the int totalDay in IMServiceRecordBean's entries,
     * so comparing used days with total days needs parsing first; Integer.parseInt on "30" gives
     * 30, and on null or on text such as "abc" it throws NumberFormatException.
     */
    private String useDay;
    private String totalDay;
    private int orderFlag;
    private String orderNo;

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setUseDay(String useDay) {
        this.useDay = useDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getUseDay() {
        return useDay;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
