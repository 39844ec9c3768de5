/*
 * Carries one doctor's profile, department, hospital, certificate, status and earnings values as
 * plain private fields behind getters and setters that store and return each value unchanged. No
 * constructor is declared, so a fresh instance holds null in every String field and zero in every
 * int, long and double field until its setter runs. No setter validates or converts its input or
 * touches another field, so setters may be called in any order and more than once, with the last
 * call winning.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsCustomInfoBean extends BaseBean {

    private String position;  //职位 (副主任医师)
    /**
     * An int, so a team never set reads back as 0, the same as a real id of 0.
     */
    private int teamId;
    /**
     * income and totalAmount are binary doubles, so sums drift: adding 0.1 to 0.2 gives
     * 0.30000000000000004, and any display needs rounding.
     */
    private double income;
    private String doctorLicense;
    private String physicianQualificationCertificate;
    private String titleCertificate;
    private String icon;
    /**
     * Timestamps are raw longs, and this class does no unit or time-zone conversion.
     */
    private long updateTime;
    private double totalAmount;
    private String departNm;
    /**
     * state and enable are Strings, so matching them means equals on text rather than a numeric
     * comparison.
     */
    private String state;
    private String welcome;  //欢迎语
    private long createTime;
    private String salesman;
    private String token;
    private String name;
    private String enable;
    private int departId;   //一级科室id (1)
    private int type; //类型 (1)
    /**
     * Because this is an int, a missing second-level department comes back from getSecondDepartId
     * as 0, not null.
     */
    private int secondDepartId;   //二级科室id (null)
    private int hospitalId;  // 医院 id (1)
    private String secondDepartNm;
    private String updateBy;
    /**
     * The doctor id is a String, while hospitalId, departId and teamId are ints.
     */
    private String id;    //医生 id
    private String individual;  //擅长
    private String phone;     //手机号
    /**
     * The field, its setter and its getter all use this same spelling, so the property reads as
     * hosptialNm everywhere in this class.
     */
    private String hosptialNm;
    private String remark;
    private String stateRemark;  //状态说明
    private String employeeCard;
    /**
     * An order count held as an int, starting at 0 like the other numeric fields.
     */
    private int totalOrderNums;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHosptialNm(String hosptialNm) {
        this.hosptialNm = hosptialNm;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public void setSecondDepartNm(String secondDepartNm) {
        this.secondDepartNm = secondDepartNm;
    }

    public void setSecondDepartId(int secondDepartId) {
        this.secondDepartId = secondDepartId;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setEmployeeCard(String employeeCard) {
        this.employeeCard = employeeCard;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateRemark(String stateRemark) {
        this.stateRemark = stateRemark;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setTotalOrderNums(int totalOrderNums) {
        this.totalOrderNums = totalOrderNums;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhysicianQualificationCertificate(String physicianQualificationCertificate) {
        this.physicianQualificationCertificate = physicianQualificationCertificate;
    }

    public void setTitleCertificate(String titleCertificate) {
        this.titleCertificate = titleCertificate;
    }

    public void setDoctorLicense(String doctorLicense) {
        this.doctorLicense = doctorLicense;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    /**
     * Getters hand back the stored value with no null check, so a String never set returns null
     * rather than the empty string that ExpertsDoctorInfoBean.getBelong substitutes.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getIcon() {
        return icon;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHosptialNm() {
        return hosptialNm;
    }

    public int getDepartId() {
        return departId;
    }

    public String getSecondDepartNm() {
        return secondDepartNm;
    }

    public int getSecondDepartId() {
        return secondDepartId;
    }

    public String getDepartNm() {
        return departNm;
    }

    public String getWelcome() {
        return welcome;
    }

    public String getState() {
        return state;
    }

    public String getEnable() {
        return enable;
    }

    public String getEmployeeCard() {
        return employeeCard;
    }

    public String getRemark() {
        return remark;
    }

    public String getStateRemark() {
        return stateRemark;
    }

    public double getIncome() {
        return income;
    }

    public int getTotalOrderNums() {
        return totalOrderNums;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns the token string as stored, with no encoding or masking applied by the bean.
     */
    public String getToken() {
        return token;
    }

    public String getPhysicianQualificationCertificate() {
        return physicianQualificationCertificate;
    }

    public String getTitleCertificate() {
        return titleCertificate;
    }

    public String getDoctorLicense() {
        return doctorLicense;
    }

    public String getSalesman() {
        return salesman;
    }

    /**
     * createTime and updateTime are longs here, whereas the nested entities of
     * ExpertsDoctorInfoBean keep createTime as a String.
     */
    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getType() {
        return type;
    }

    public String getIndividual() {
        return individual;
    }
}
