/*
 * Describes a row layout through SmartTable and SmartColumn annotations: nine String fields each
 * carry a column id, a child name, a width and a parent label, and the date column also sets
 * minHeight. Alongside the eight non-date columns sits an int field with a matching Id name that
 * carries no annotation. The rest is getters and setters that store and return values unchanged.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.form.annotation.SmartColumn;
import com.brivolix.lhjs.form.annotation.SmartTable;

@SmartTable(name = "from")
public class HealthFromBean {

    /**
     * Ids run 1 to 9 in field order and every column is 30 wide; only this one sets minHeight, to
     * 40. Its parent 日 and name 期 together read 日期 (date).
     */
    @SmartColumn(id = 1, name = "期",minHeight = 40,width = 30,parent = "日")
    private String date;
    /**
     * Columns 2 and 3 share parent 早餐 and differ only by name 前 (before) and 后 (after); ids 4 to 7
     * repeat the same pair for 午餐 and 晚餐.
     */
    @SmartColumn(id = 2, name = "前",width = 30,parent = "早餐")
    private String morning1;
    @SmartColumn(id = 3, name = "后",width = 30,parent = "早餐")
    private String morning2;
    /**
     * Unlike its neighbours this field name starts with a capital letter, while its accessors are
     * getNoon1 and setNoon1; the setter can assign Noon1 without this because the parameter noon1
     * differs in case.
     */
    @SmartColumn(id = 4, name = "前",width = 30,parent = "午餐")
    private String Noon1;
    @SmartColumn(id = 5, name = "后",width = 30,parent = "午餐")
    private String Noon2;
    @SmartColumn(id = 6, name = "前",width = 30,parent = "晚餐")
    private String night1;
    @SmartColumn(id = 7, name = "后",width = 30,parent = "晚餐")
    private String night2;
    /**
     * The last two columns, ids 8 and 9, each have a single child under their own parent: 睡 with
     * 前, and 凌 with 晨.
     */
    @SmartColumn(id = 8, name = "前",width = 30,parent = "睡")
    private String sleepAgo;
    @SmartColumn(id = 9, name = "晨",width = 30,parent = "凌")
    private String beforeDawn;

    /**
     * These int fields carry no SmartColumn annotation; each pairs by name with one of the eight
     * non-date columns and reads 0 until set, and date has no such partner.
     */
    private int morningId1;
    private int morningId2;
    private int noonId1;
    private int noonId2;
    private int nightId1;
    private int nightId2;
    private int sleepAgoId;
    private int beforeDawnId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMorning1() {
        return morning1;
    }

    public void setMorning1(String morning1) {
        this.morning1 = morning1;
    }

    public String getMorning2() {
        return morning2;
    }

    public void setMorning2(String morning2) {
        this.morning2 = morning2;
    }

    public String getNoon1() {
        return Noon1;
    }

    public void setNoon1(String noon1) {
        Noon1 = noon1;
    }

    public String getNoon2() {
        return Noon2;
    }

    public void setNoon2(String noon2) {
        Noon2 = noon2;
    }

    public String getNight1() {
        return night1;
    }

    public void setNight1(String night1) {
        this.night1 = night1;
    }

    public String getNight2() {
        return night2;
    }

    public void setNight2(String night2) {
        this.night2 = night2;
    }

    public String getSleepAgo() {
        return sleepAgo;
    }

    public void setSleepAgo(String sleepAgo) {
        this.sleepAgo = sleepAgo;
    }

    public String getBeforeDawn() {
        return beforeDawn;
    }

    public void setBeforeDawn(String beforeDawn) {
        this.beforeDawn = beforeDawn;
    }

    public int getMorningId1() {
        return morningId1;
    }

    public void setMorningId1(int morningId1) {
        this.morningId1 = morningId1;
    }

    public int getMorningId2() {
        return morningId2;
    }

    public void setMorningId2(int morningId2) {
        this.morningId2 = morningId2;
    }

    public int getNoonId1() {
        return noonId1;
    }

    public void setNoonId1(int noonId1) {
        this.noonId1 = noonId1;
    }

    public int getNoonId2() {
        return noonId2;
    }

    public void setNoonId2(int noonId2) {
        this.noonId2 = noonId2;
    }

    public int getNightId1() {
        return nightId1;
    }

    public void setNightId1(int nightId1) {
        this.nightId1 = nightId1;
    }

    public int getNightId2() {
        return nightId2;
    }

    public void setNightId2(int nightId2) {
        this.nightId2 = nightId2;
    }

    public int getSleepAgoId() {
        return sleepAgoId;
    }

    public void setSleepAgoId(int sleepAgoId) {
        this.sleepAgoId = sleepAgoId;
    }

    public int getBeforeDawnId() {
        return beforeDawnId;
    }

    public void setBeforeDawnId(int beforeDawnId) {
        this.beforeDawnId = beforeDawnId;
    }
}
