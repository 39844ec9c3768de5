/*
 * Holds one department-level resource record with the same field names as RecoveryOtherPlayBean,
 * but every field except id is typed Object or String. Any of those fields can be null, and each
 * holds whatever type was set. Accessors are direct field reads and writes with no checks.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryPlayDepartBean extends BaseBean {


    /**
     * id is the only primitive, so it reads 0 when unset while every other field reads null.
     */
    private int    id;
    /**
     * resourceTypeId and diseaseId are Object here but int in RecoveryOtherPlayBean, so copying
     * between the two needs an instanceof check and a cast.
     */
    private Object resourceTypeId;
    private Object diseaseId;
    private String name;
    private Object imgUrl;
    private String description;
    private Object editionsDocuments;
    /**
     * The fields from createTime through status are all Object, so comparing them or doing
     * arithmetic on them requires a cast first.
     */
    private Object createTime;
    private Object createBy;
    private Object lastUpdateTime;
    private Object lastUpdateBy;
    private Object status;

    public void setId(int id) {
        this.id = id;
    }

    public void setResourceTypeId(Object resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setDiseaseId(Object diseaseId) {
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

    public void setEditionsDocuments(Object editionsDocuments) {
        this.editionsDocuments = editionsDocuments;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setLastUpdateTime(Object lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLastUpdateBy(Object lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public Object getResourceTypeId() {
        return resourceTypeId;
    }

    public Object getDiseaseId() {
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

    public Object getEditionsDocuments() {
        return editionsDocuments;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public Object getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Object getLastUpdateBy() {
        return lastUpdateBy;
    }

    public Object getStatus() {
        return status;
    }

}
