/*
 * Holds the full detail of one consult order as twenty string fields covering the order, the
 * doctor, hospital and department, timing, cancellation, evaluation, service, payment and the
 * user's age, name, sex and remark. Unlike ExpertsConsultRecordBean, it does not extend BaseBean.
 * Every field has a plain setter and getter that store and return values unchanged, so any field
 * never set reads as null.
 */
package com.brivolix.lhjs.model.entity;

public class ExpertsConsultRecordDetailBean {

    private String orderNo;
    /**
     * doctorId is a String here, while AIResultBean.DataEntity stores doctorId as an int, so
     * values need converting when passed between them.
     */
    private String doctorId;
    private String icon;
    private String name;
    private String position;
    private String hosptialNm;
    private String departNm;
    private String createTime;
    /**
     * createTime and finishTime are unparsed strings; nothing here checks that finishTime is set
     * or comes after createTime.
     */
    private String finishTime;
    /**
     * cancelRemark stays null unless set; this class does not tie it to orderFlag.
     */
    private String cancelRemark;
    private String evaluate;
    /**
     * satisfaction and evaluate are strings, so any rating scale or numeric range is left to
     * callers.
     */
    private String satisfaction;
    private String serviceRemark;
    private String serviceName;
    /**
     * payMoney is text rather than a number, so amounts must be parsed before any arithmetic.
     */
    private String payMoney;
    private String orderFlag;
    /**
     * age is a string, so it may hold non-numeric text; nothing here parses or bounds it.
     */
    private String age;
    private String userNm;
    private String sex;
    private String userRemark;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setHosptialNm(String hosptialNm) {
        this.hosptialNm = hosptialNm;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setServiceRemark(String serviceRemark) {
        this.serviceRemark = serviceRemark;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getHosptialNm() {
        return hosptialNm;
    }

    public String getDepartNm() {
        return departNm;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getServiceRemark() {
        return serviceRemark;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getAge() {
        return age;
    }

    public String getUserNm() {
        return userNm;
    }

    public String getSex() {
        return sex;
    }

    public String getUserRemark() {
        return userRemark;
    }
}
