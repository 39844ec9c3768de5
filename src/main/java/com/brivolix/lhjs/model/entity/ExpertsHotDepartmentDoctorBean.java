/*
 * Holds one doctor entry with profile text, department, hospital and an order count. Setters and
 * getters store and return each value unchanged, and no constructor is declared, so Strings start
 * null and ints start 0.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsHotDepartmentDoctorBean extends BaseBean {

    private String individual;//擅长
    private String departNm; //二级科室名称
    private String icon;//医生头像
    private String position;
    private String name;
    /**
     * The field is hospitalNm but the accessors are setHosptialNm and getHosptialNm; both go
     * through this field.
     */
    private String hospitalNm; //三甲医院
    private String id;

    private int secondDepartId; //二级科室id
    /**
     * An int, so an unset count reads 0.
     */
    private int totalOrderNums;//接单量
    private String remark;//医生介绍
    private int score;//推荐指数

    /**
     * The totalOrderNums pair comes first, and the rest follow as all setters, then all getters.
     */
    public int getTotalOrderNums() {
        return totalOrderNums;
    }

    public void setTotalOrderNums(int totalOrderNums) {
        this.totalOrderNums = totalOrderNums;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHosptialNm(String hosptialNm) {
        this.hospitalNm = hosptialNm;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Getters return null for any String never set, with no empty-string fallback.
     */
    public String getIndividual() {
        return individual;
    }

    public String getDepartNm() {
        return departNm;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getHosptialNm() {
        return hospitalNm;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }
}
