/*
 * Holds a detail record made of a nested BloodEntity, a nested ResourceEntity and five strings,
 * and extends BaseBean. Both nested types are static, so they can be created without an outer
 * instance, and each is plain fields with setters and getters that store and return values
 * unchanged. The outer getters hand back the same nested object the setter stored, so edits made
 * through it change this bean's content.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class HealthSugarDetailBean extends BaseBean{

    /**
     * Null until setBlood is called, so a chain such as getBlood().getValueOne() needs a null
     * check first.
     */
    private BloodEntity blood;
    private String timePoint;
    private String target;
    /**
     * bloodType is a String at this level, while the nested BloodEntity carries its own int type;
     * they are separate fields and nothing here keeps them in step.
     */
    private String bloodType;
    private String disease;
    private String diseaseUrl;
    /**
     * Null until setResource is called; the same null check applies before reading its fields.
     */
    private ResourceEntity resource;

    public String getDiseaseUrl() {
        return diseaseUrl;
    }

    public void setDiseaseUrl(String diseaseUrl) {
        this.diseaseUrl = diseaseUrl;
    }

    public void setBlood(BloodEntity blood) {
        this.blood = blood;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    public BloodEntity getBlood() {
        return blood;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getTarget() {
        return target;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getDisease() {
        return disease;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    /**
     * Has the same fields, types and accessors as HealthSugarFromBean.TableEntity.ListsEntity, yet
     * is a separate type, so an instance of one cannot be assigned to the other and copying must
     * go field by field.
     */
    public static class BloodEntity {

        /**
         * The four value slots valueOne to valueFour are Strings and are declared out of order;
         * any numeric use needs parsing by the caller.
         */
        private String valueFour;
        private String createTime;
        private String valueOne;
        private String valueThree;
        private String valueTwo;
        /**
         * noteId, id, type and userId are ints and read 0 when unset, unlike the String fields,
         * which read null.
         */
        private int noteId;
        private int id;
        private int type;
        private String autoTime;
        private int userId;

        public void setValueFour(String valueFour) {
            this.valueFour = valueFour;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setValueOne(String valueOne) {
            this.valueOne = valueOne;
        }

        public void setValueThree(String valueThree) {
            this.valueThree = valueThree;
        }

        public void setValueTwo(String valueTwo) {
            this.valueTwo = valueTwo;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAutoTime(String autoTime) {
            this.autoTime = autoTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getValueFour() {
            return valueFour;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getValueOne() {
            return valueOne;
        }

        public String getValueThree() {
            return valueThree;
        }

        public String getValueTwo() {
            return valueTwo;
        }

        public int getNoteId() {
            return noteId;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getAutoTime() {
            return autoTime;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * Only id is an int here; the other fifteen fields are Strings, including time and
     * resourceLen, so they carry whatever text was set.
     */
    public static class ResourceEntity {

        private int id;
        private String title;
        private String resourceUrl;
        private String icon;
        private String type;
        /**
         * The capital M is kept in getFirstDepartMent and setFirstDepartMent as well, so
         * name-based matching must use firstDepartMent exactly.
         */
        private String firstDepartMent;
        private String diseaseKeyWords;
        private String time;
        private String content;
        private String resourceLen;
        private String doctorId;
        private String doctorName;
        private String doctorTitle;
        private String doctorDepartment;
        private String doctorIcon;
        private String h5Url;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFirstDepartMent(String firstDepartMent) {
            this.firstDepartMent = firstDepartMent;
        }

        public void setDiseaseKeyWords(String diseaseKeyWords) {
            this.diseaseKeyWords = diseaseKeyWords;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setResourceLen(String resourceLen) {
            this.resourceLen = resourceLen;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public void setDoctorDepartment(String doctorDepartment) {
            this.doctorDepartment = doctorDepartment;
        }

        public void setDoctorIcon(String doctorIcon) {
            this.doctorIcon = doctorIcon;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getFirstDepartMent() {
            return firstDepartMent;
        }

        public String getDiseaseKeyWords() {
            return diseaseKeyWords;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getResourceLen() {
            return resourceLen;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public String getDoctorDepartment() {
            return doctorDepartment;
        }

        public String getDoctorIcon() {
            return doctorIcon;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
