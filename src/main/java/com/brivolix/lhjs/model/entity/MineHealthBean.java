/*
 * Holds one health record as plain fields with getter and setter pairs and no logic of its own.
 * The top level keeps the sharing flag, two text fields and the allergy text; InfoEntity holds the
 * person, and each row of healthRecord is one HealthRecordEntity measurement. Each getter hands
 * back the stored reference, so a caller sees and changes the very objects the bean holds.
 * Reference fields stay null until set, and int fields read 0.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * A health record: the person, the allergies and the latest measurement of each kind. accredit
 * 1 means the record is shared.
 */
public class MineHealthBean {
    /**
     * An int, so a record never given a value reads 0, which is not the shared value 1.
     */
    private int accredit;
    private String exist;
    private String allergicHistory;
    /**
     * Null until set, so callers reading the person's details need a null check first.
     */
    private InfoEntity info;
    /**
     * The getter returns this list itself rather than a copy, and it is null until set.
     */
    private List<HealthRecordEntity> healthRecord;

    public int getAccredit() {
        return accredit;
    }

    public void setAccredit(int accredit) {
        this.accredit = accredit;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public List<HealthRecordEntity> getHealthRecord() {
        return healthRecord;
    }

    public void setHealthRecord(List<HealthRecordEntity> healthRecord) {
        this.healthRecord = healthRecord;
    }

    public static class InfoEntity {
        private String id;
        private String name;
        private String typeName;
        /**
         * A whole number here, while RefreshMemberChoseEvent carries age as text, so values passed
         * between the two need converting.
         */
        private int age;
        private String sex;
        private String idCard;
        private String dailyactivityName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getDailyactivityName() {
            return dailyactivityName;
        }

        public void setDailyactivityName(String dailyactivityName) {
            this.dailyactivityName = dailyactivityName;
        }
    }

    /**
     * Has the same type, valueThree and createTime fields as MineHealthWeightRecordBean, but no id
     * field.
     */
    public static class HealthRecordEntity {
        /**
         * Measurement kind as an int; it reads 0 when never set.
         */
        private int type;
        private String valueThree;
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValueThree() {
            return valueThree;
        }

        public void setValueThree(String valueThree) {
            this.valueThree = valueThree;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
