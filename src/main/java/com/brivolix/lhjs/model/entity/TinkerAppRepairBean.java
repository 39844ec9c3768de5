/*
 * Mutable bean describing one app package record: a package name, integer version and target
 * codes, a link string, a digest string and several loosely typed Object fields. Each accessor
 * simply stores or returns its field. Nothing here downloads, compares versions or checks the
 * digest.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class TinkerAppRepairBean extends BaseBean {
    private Object id;
    private String packageName;
    /**
     * versionCode and targetCode are ints with no relation enforced between them; either reads 0
     * if never set.
     */
    private int versionCode;
    private String appLinkUrl;
    private Object createTime;
    private Object remark;
    /**
     * hospitalId is an int here, whereas UserInfoBean and SignedBean keep theirs as Object.
     */
    private int hospitalId;

    /**
     * fileMd5's accessors appear before its declaration. Java field scope covers the whole class
     * body, so this order compiles and behaves the same as declaring the field first.
     */
    public String getFileMd5() {
        return fileMd5;
    }

    /**
     * Stores the string verbatim, with no normalising of letter case or checking of length, so any
     * comparison against a computed digest sees exactly what was stored.
     */
    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    private String fileMd5;
    private Object updateTime;
    private int targetCode;
    private Object appType;
    private Object enable;
    private Object hospiName;
    private Object mac;

    public Object getId(){
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppLinkUrl() {
        return appLinkUrl;
    }

    public void setAppLinkUrl(String appLinkUrl) {
        this.appLinkUrl = appLinkUrl;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(int targetCode) {
        this.targetCode = targetCode;
    }

    public Object getAppType() {
        return appType;
    }

    public void setAppType(Object appType) {
        this.appType = appType;
    }

    public Object getEnable() {
        return enable;
    }

    public void setEnable(Object enable) {
        this.enable = enable;
    }

    public Object getHospiName() {
        return hospiName;
    }

    public void setHospiName(Object hospiName) {
        this.hospiName = hospiName;
    }

    public Object getMac() {
        return mac;
    }

    public void setMac(Object mac) {
        this.mac = mac;
    }
}
