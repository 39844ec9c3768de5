/*
 * Holds a service record as three parts: one InformationBean with profile and hospital text
 * fields, and two lists of order entries kept apart as history and current. Every class here is a
 * mutable holder with a no-argument constructor and plain getters and setters that do no checking,
 * so a caller fills it field by field and reads it back. Until set, the InformationBean and both
 * lists are null and every int field is 0, so readers have to handle a missing part or an empty
 * list themselves.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

/**
 * Setters keep the caller's references and getters hand them back unchanged, so a list passed to
 * setHistoryService and later changed by the caller shows those changes here, and the reverse.
 */
public class IMServiceRecordBean extends BaseBean{

    /**
     * A single nested object rather than a list, and null until setInformation is called.
     */
    private InformationBean information;
    /**
     * The two lists use separate element types, so a List<HistoryServiceBean> cannot be passed to
     * setCurrentService even though both element classes carry the same seven fields.
     */
    private List<HistoryServiceBean> historyService;
    private List<CurrentServiceBean> currentService;

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public List<HistoryServiceBean> getHistoryService() {
        return historyService;
    }

    public void setHistoryService(List<HistoryServiceBean> historyService) {
        this.historyService = historyService;
    }

    public List<CurrentServiceBean> getCurrentService() {
        return currentService;
    }

    public void setCurrentService(List<CurrentServiceBean> currentService) {
        this.currentService = currentService;
    }

    /**
     * Static nested class, so it can be created on its own without an IMServiceRecordBean
     * instance; all six fields are strings and default to null.
     */
    public static class InformationBean {

        private String id;
        private String icon;
        private String name;
        private String position;
        private String hosptialNm;
        private String secondDepartNm;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getHosptialNm() {
            return hosptialNm;
        }

        public void setHosptialNm(String hosptialNm) {
            this.hosptialNm = hosptialNm;
        }

        public String getSecondDepartNm() {
            return secondDepartNm;
        }

        public void setSecondDepartNm(String secondDepartNm) {
            this.secondDepartNm = secondDepartNm;
        }
    }

    /**
     * Times are kept as strings and are not parsed here, so any ordering or day arithmetic across
     * createTime, taskingTime and finishTime is left to the caller; orderFlag and totalDay are
     * primitives that read 0 when never set, which cannot be told apart from a real 0.
     */
    public static class HistoryServiceBean {

        private String orderNo;
        private int orderFlag;
        private String createTime;
        private String taskingTime;
        private String finishTime;
        private String serviceType;
        private int totalDay;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTaskingTime() {
            return taskingTime;
        }

        public void setTaskingTime(String taskingTime) {
            this.taskingTime = taskingTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }
    }

    /**
     * Has the same field names and types as HistoryServiceBean but is a separate type, so a field
     * added to one class does not appear in the other.
     */
    public static class CurrentServiceBean {

        private String orderNo;
        private int orderFlag;
        private String createTime;
        private String taskingTime;
        private String finishTime;
        private String serviceType;
        private int totalDay;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTaskingTime() {
            return taskingTime;
        }

        public void setTaskingTime(String taskingTime) {
            this.taskingTime = taskingTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }
    }
}
