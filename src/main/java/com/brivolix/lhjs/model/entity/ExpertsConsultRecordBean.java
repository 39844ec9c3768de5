/*
 * Extends BaseBean with an order number, doctor icon, name and position, creation time, orderFlag
 * and serviceType, all as strings. Each field has a setter and getter that store and return the
 * value unchanged, so unset fields read as null.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsConsultRecordBean extends BaseBean  {

    private String orderNo;
    private String icon;
    private String doctorName;
    private String position;
    /**
     * createTime is text, not a parsed date, so sorting or comparing records by it falls to
     * callers.
     */
    private String createTime;
    /**
     * orderFlag and serviceType are free strings; this class defines no allowed values and does
     * not check them.
     */
    private String orderFlag;
    private String serviceType;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getIcon() {
        return icon;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPosition() {
        return position;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getServiceType() {
        return serviceType;
    }
}
