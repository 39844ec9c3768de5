/*
 * Groups health records under one type. The outer bean keeps a type string, a name and a list of
 * HealthRecordBean rows, and each row keeps ten string fields covering the note id, the person,
 * the type, the time, the role, the value and the blood type. Everything is set and read through
 * plain accessors.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The records of one record type on the data page.
 */
public class DataHealthListBean {
    private String type;
    private String name;
    /**
     * The setter keeps the given list object, so adding to that list elsewhere changes this bean's
     * rows; it is null when never set.
     */
    private List<HealthRecordBean> healthRecord;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HealthRecordBean> getHealthRecord() {
        return healthRecord;
    }

    public void setHealthRecord(List<HealthRecordBean> healthRecord) {
        this.healthRecord = healthRecord;
    }

    public static class HealthRecordBean {
        private String noteId;
        private String name;
        private String typeName;
        private String sex;
        /**
         * sex and age are strings, so numeric use such as sorting by age needs parsing first.
         */
        private String age;
        private String autoTime;
        private String roleType;
        /**
         * Each row carries its own type string beside the outer bean's type, and nothing here
         * forces the two to match.
         */
        private String type;
        /**
         * data holds the record's value as one string, so any numeric reading must be parsed out
         * of it before arithmetic.
         */
        private String data;
        private String bloodType;

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(String autoTime) {
            this.autoTime = autoTime;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }
    }
}
