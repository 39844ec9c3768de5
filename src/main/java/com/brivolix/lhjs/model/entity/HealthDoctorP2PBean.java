/*
 * Holds one record of thirty-seven properties as private fields, each exposed by a public setter
 * and getter that store and return the value unchanged, with no validation, defaults or rules
 * linking one field to another. No constructor is declared, so instances come from the implicit
 * no-argument constructor and are filled through the setters. All setters come first, then all
 * getters, both in the same order as the fields.
 */
package com.brivolix.lhjs.model.entity;

public class HealthDoctorP2PBean {

    /**
     * income, totalAmount and totalOrderNums are held as Strings, so any arithmetic on them needs
     * parsing by the caller, and a null or non-numeric text reaches that parsing unchanged.
     */
    private String income;
    /**
     * Typed as Object, as are qrCode, titleCertificate, doctorLicense, createBy,
     * physicianQualificationCertificate and cardLdentity; the setter accepts any value, so callers
     * must check the runtime type before casting.
     */
    private Object cardFacade;
    private String icon;
    private String secondDepartId;
    private String remark;
    /**
     * type, state and enable are free-form Strings; no set of allowed values is enforced here, so
     * comparisons must match the exact text that was stored.
     */
    private String type;
    private String stateRemark;
    private Object qrCode;
    private String hospitalId;
    private String updateBy;
    private String enable;
    private String departId;
    private String id;
    private String state;
    private String welcome;
    private Object titleCertificate;
    private String orderNo;
    private String individual;
    private String departNm;
    /**
     * The property is spelled hosptialNm in the field and both accessors; anything that matches
     * properties by name must use this exact spelling.
     */
    private String hosptialNm;
    private Object doctorLicense;
    private String updateTime;
    private String employeeCard;
    private String secondDepartNm;
    private String token;
    private String totalAmount;
    /**
     * createBy is Object while updateBy is String, so values cannot be moved between the two
     * without a conversion.
     */
    private Object createBy;
    private String createTime;
    private String phone;
    private Object physicianQualificationCertificate;
    private String teamId;
    private String name;
    /**
     * The only primitive field: it reads 0 until setOrderFlag is called, so an unset flag and an
     * explicit 0 look the same, while every other field reads null when unset.
     */
    private int orderFlag;
    private String salesman;
    /**
     * Spelled cardLdentity in the field and its accessors; name-based matching must use that exact
     * form.
     */
    private Object cardLdentity;
    private String position;
    private String totalOrderNums;

    /**
     * Each setter stores its argument as given, null included, and overwrites any earlier value;
     * none checks format, length or range.
     */
    public void setIncome(String income) {
        this.income = income;
    }

    public void setCardFacade(Object cardFacade) {
        this.cardFacade = cardFacade;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSecondDepartId(String secondDepartId) {
        this.secondDepartId = secondDepartId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStateRemark(String stateRemark) {
        this.stateRemark = stateRemark;
    }

    public void setQrCode(Object qrCode) {
        this.qrCode = qrCode;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public void setTitleCertificate(Object titleCertificate) {
        this.titleCertificate = titleCertificate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public void setHosptialNm(String hosptialNm) {
        this.hosptialNm = hosptialNm;
    }

    public void setDoctorLicense(Object doctorLicense) {
        this.doctorLicense = doctorLicense;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setEmployeeCard(String employeeCard) {
        this.employeeCard = employeeCard;
    }

    public void setSecondDepartNm(String secondDepartNm) {
        this.secondDepartNm = secondDepartNm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhysicianQualificationCertificate(Object physicianQualificationCertificate) {
        this.physicianQualificationCertificate = physicianQualificationCertificate;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any int is accepted here, negatives included.
     */
    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setCardLdentity(Object cardLdentity) {
        this.cardLdentity = cardLdentity;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTotalOrderNums(String totalOrderNums) {
        this.totalOrderNums = totalOrderNums;
    }

    /**
     * Each getter returns the stored reference itself, so a mutable object held in one of the
     * Object fields can be changed by the caller through it.
     */
    public String getIncome() {
        return income;
    }

    public Object getCardFacade() {
        return cardFacade;
    }

    public String getIcon() {
        return icon;
    }

    public String getSecondDepartId() {
        return secondDepartId;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getStateRemark() {
        return stateRemark;
    }

    public Object getQrCode() {
        return qrCode;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getEnable() {
        return enable;
    }

    public String getDepartId() {
        return departId;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getWelcome() {
        return welcome;
    }

    public Object getTitleCertificate() {
        return titleCertificate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getIndividual() {
        return individual;
    }

    public String getDepartNm() {
        return departNm;
    }

    public String getHosptialNm() {
        return hosptialNm;
    }

    public Object getDoctorLicense() {
        return doctorLicense;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getEmployeeCard() {
        return employeeCard;
    }

    public String getSecondDepartNm() {
        return secondDepartNm;
    }

    public String getToken() {
        return token;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public Object getPhysicianQualificationCertificate() {
        return physicianQualificationCertificate;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getSalesman() {
        return salesman;
    }

    public Object getCardLdentity() {
        return cardLdentity;
    }

    public String getPosition() {
        return position;
    }

    public String getTotalOrderNums() {
        return totalOrderNums;
    }
}
