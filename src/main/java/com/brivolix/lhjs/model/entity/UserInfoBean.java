/*
 * Mutable bean with one field per user-profile property and a setter and getter for each, storing
 * and returning values unchanged. It shares most property names with SignedBean but keeps sex,
 * birthDate, cityId and did as Object, has no code property, and extends BaseBean. Object typing
 * lets those fields hold any value, null included, so readers must check the runtime type before
 * casting.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class UserInfoBean extends BaseBean {
    private int id;
    private String account;
    private Object password;
    private Object wechatNo;
    private Object qqNo;
    private String name;
    /**
     * sex is an Object here, so null can mean the value was not provided, which an int field could
     * not express; a caller needs an instanceof check or a cast before treating it as a number.
     */
    private Object sex;
    private int age;
    /**
     * birthDate is an Object, unlike the long used by SignedBean and RegisterBean; its runtime
     * type is whatever the setter received.
     */
    private Object birthDate;
    private Object email;
    private Object phone;
    /**
     * score is a double that defaults to 0.0, so an unset score and a real zero look the same.
     */
    private double score;
    /**
     * enable is an int; this class enforces no fixed set of values for it, and an unset value
     * reads 0.
     */
    private int enable;
    private Object deviceCode;
    private long crtTime;
    /**
     * cityId and cityName are both Objects; neither is derived from the other, so they can
     * disagree.
     */
    private Object cityId;
    private Object photo;
    /**
     * aihuiCoin is an int, so totals beyond 2147483647 cannot be held, and an unset value reads 0.
     */
    private int aihuiCoin;
    private Object did;
    private Object nurseId;
    private boolean hasSignedToday;
    private Object cityName;
    private Object type;
    private Object hospitalId;
    private Object departmentId;
    private Object hospName;
    private Object departName;

    public void setId(int id){
        this.id=id;
    }
    public void setAccount(String account){
        this.account=account;
    }
    public void setPassword(Object password){
        this.password=password;
    }
    public void setWechatNo(Object wechatNo){
        this.wechatNo=wechatNo;
    }
    public void setQqNo(Object qqNo){
        this.qqNo=qqNo;
    }
    public void setName(String name){
        this.name=name;
    }
    public void setSex(Object sex){
        this.sex=sex;
    }
    public void setAge(int age){
        this.age=age;
    }
    public void setBirthDate(Object birthDate){
        this.birthDate=birthDate;
    }
    public void setEmail(Object email){
        this.email=email;
    }
    public void setPhone(Object phone){
        this.phone=phone;
    }
    public void setScore(double score){
        this.score=score;
    }
    public void setEnable(int enable){
        this.enable=enable;
    }
    public void setDeviceCode(Object deviceCode){
        this.deviceCode=deviceCode;
    }
    public void setCrtTime(long crtTime){
        this.crtTime=crtTime;
    }
    public void setCityId(Object cityId){
        this.cityId=cityId;
    }
    public void setPhoto(Object photo){
        this.photo=photo;
    }
    public void setAihuiCoin(int aihuiCoin){
        this.aihuiCoin=aihuiCoin;
    }
    public void setDid(Object did){
        this.did=did;
    }
    public void setNurseId(Object nurseId){
        this.nurseId=nurseId;
    }
    public void setHasSignedToday(boolean hasSignedToday){
        this.hasSignedToday=hasSignedToday;
    }
    public void setCityName(Object cityName){
        this.cityName=cityName;
    }
    public void setType(Object type){
        this.type=type;
    }
    public void setHospitalId(Object hospitalId){
        this.hospitalId=hospitalId;
    }
    public void setDepartmentId(Object departmentId){
        this.departmentId=departmentId;
    }
    public void setHospName(Object hospName){
        this.hospName=hospName;
    }
    public void setDepartName(Object departName){
        this.departName=departName;
    }
    public int getId(){
        return id;
    }
    public String getAccount(){
        return account;
    }
    public Object getPassword(){
        return password;
    }
    public Object getWechatNo(){
        return wechatNo;
    }
    public Object getQqNo(){
        return qqNo;
    }
    public String getName(){
        return name;
    }
    public Object getSex(){
        return sex;
    }
    public int getAge(){
        return age;
    }
    public Object getBirthDate(){
        return birthDate;
    }
    public Object getEmail(){
        return email;
    }
    public Object getPhone(){
        return phone;
    }
    public double getScore(){
        return score;
    }
    public int getEnable(){
        return enable;
    }
    public Object getDeviceCode(){
        return deviceCode;
    }
    public long getCrtTime(){
        return crtTime;
    }
    public Object getCityId(){
        return cityId;
    }
    public Object getPhoto(){
        return photo;
    }
    public int getAihuiCoin(){
        return aihuiCoin;
    }
    public Object getDid(){
        return did;
    }
    public Object getNurseId(){
        return nurseId;
    }
    /**
     * The getter uses the is- prefix for the boolean property, so JavaBeans introspection exposes
     * it as hasSignedToday; it returns false until the setter is called.
     */
    public boolean isHasSignedToday(){
        return hasSignedToday;
    }
    public Object getCityName(){
        return cityName;
    }
    public Object getType(){
        return type;
    }
    public Object getHospitalId(){
        return hospitalId;
    }
    public Object getDepartmentId(){
        return departmentId;
    }
    public Object getHospName(){
        return hospName;
    }
    public Object getDepartName(){
        return departName;
    }
}
