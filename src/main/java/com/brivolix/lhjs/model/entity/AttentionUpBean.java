/*
 * Extends BaseBean with hospital and department ids and names, a numeric userId and a list of
 * DiseaseListEntity items, each exposed by a plain setter and getter with no checks.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class AttentionUpBean extends BaseBean{

    private String hospId;
    private String hospName;
    private String departId;
    private String departName;
    /**
     * Reads 0 until set, since it is a primitive int.
     */
    private int userId;
    /**
     * Null until setDiseaseList is called; the setter keeps the list reference it is given, so
     * later changes made by the caller show through getDiseaseList.
     */
    private List<DiseaseListEntity> diseaseList;

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDiseaseList(List<DiseaseListEntity> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public String getHospId() {
        return hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public int getUserId() {
        return userId;
    }

    public List<DiseaseListEntity> getDiseaseList() {
        return diseaseList;
    }
}
