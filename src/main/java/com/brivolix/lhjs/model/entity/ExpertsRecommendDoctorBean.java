/*
 * Holds one doctor entry with the same profile fields as ExpertsHotDepartmentDoctorBean, including
 * the hospitalNm field behind setHosptialNm and getHosptialNm, plus an order count. Every accessor
 * stores or returns its field unchanged.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsRecommendDoctorBean extends BaseBean {
    private String individual;//擅长
    private String departNm; //二级科室名称
    private String icon;//医生头像
    private String position;
    private String name; //apiPath: doctorinfo/name
    private String hospitalNm; //三甲医院
    private String remark;//医生介绍
    private String id;//医生序号
    private int score;//推荐指数
    /**
     * An int count that stays 0 until setTotalOrderNums is called.
     */
    private int totalOrderNums;//接单量

    public int getTotalOrderNums() {
        return totalOrderNums;
    }

    public void setTotalOrderNums(int totalOrderNums) {
        this.totalOrderNums = totalOrderNums;
    }

    /**
     * Though declared among the methods, this is still an ordinary instance field, initialised to
     * 0 like the others.
     */
    private int secondDepartId; //二级科室id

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

    /**
     * Writes the hospitalNm field despite the different accessor spelling, and getHosptialNm reads
     * the same field back.
     */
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
     * No getter here substitutes a default, so Strings never set come back null.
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
