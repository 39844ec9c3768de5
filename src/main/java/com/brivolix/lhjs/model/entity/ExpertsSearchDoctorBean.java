/*
 * Holds one doctor entry as eight String fields, with plain setters and getters that store and
 * return values unchanged.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsSearchDoctorBean extends BaseBean {
    private String individual;//擅长
    private String departNm; //二级科室名称
    private String icon;//医生头像
    private String position;
    private String name; //apiPath: doctorinfo/name
    /**
     * Unlike the recommend and hot-department doctor beans, the field itself is spelled hosptialNm
     * here, matching its accessors.
     */
    private String hosptialNm; //所属医院
    private String remark;//医生介绍
    /**
     * The id is a String, and this bean has no score, order count or department id fields.
     */
    private String id;//医生序号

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
        this.hosptialNm = hosptialNm;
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
     * Getters return the stored Strings directly, or null when a field was never set.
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
        return hosptialNm;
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
