/*
 * Holds one resource record: int ids for itself, its resource type and its disease, text name and
 * description, an untyped image value, and audit values plus a status. Each accessor reads or
 * writes one field directly; primitives start at 0 and references at null.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryOtherPlayBean extends BaseBean {


    private int      id;
    private int      resourceTypeId;
    private int      diseaseId;
    private String   name;
    /**
     * imgUrl is typed Object while name and description are Strings, so getImgUrl needs an
     * instanceof check before the value is used as text.
     */
    private Object   imgUrl;
    private String   description;
    /**
     * editionsDocuments is a String here but an Object in RecoveryDiseaseLabelBean and
     * RecoveryPlayDepartBean, so values cannot move between them without a cast.
     */
    private String   editionsDocuments;
    /**
     * createTime and lastUpdateTime are long; assigning either to an int needs an explicit
     * narrowing cast.
     */
    private long     createTime;
    private int      createBy;
    private long     lastUpdateTime;
    private int      lastUpdateBy;
    /**
     * status is an int, so an unset status and 0 look the same, unlike the Object status in
     * RecoveryPlayDepartBean, which can be null.
     */
    private int      status;

    public void setId(int id) {
        this.id = id;
    }
    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }
    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setEditionsDocuments(String editionsDocuments) {
        this.editionsDocuments = editionsDocuments;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    public void setLastUpdateBy(int lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getId() {
        return id;
    }
    public int getResourceTypeId() {
        return resourceTypeId;
    }
    public int getDiseaseId() {
        return diseaseId;
    }
    public String getName() {
        return name;
    }
    public Object getImgUrl() {
        return imgUrl;
    }
    public String getDescription() {
        return description;
    }
    public String getEditionsDocuments() {
        return editionsDocuments;
    }
    public long getCreateTime() {
        return createTime;
    }
    public int getCreateBy() {
        return createBy;
    }
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
    public int getLastUpdateBy() {
        return lastUpdateBy;
    }
    public int getStatus() {
        return status;
    }

}
