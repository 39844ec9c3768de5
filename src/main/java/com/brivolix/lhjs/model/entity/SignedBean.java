/*
 * Mutable bean describing one user record, with plain setters and getters that store and return
 * values unchanged. Its property names largely match UserInfoBean, but some types differ. Here sex
 * and cityId are int, birthDate is long and did is String, whereas UserInfoBean keeps those four
 * as Object. It also has a code property that UserInfoBean lacks, and it does not extend BaseBean.
 * No conversion between the two classes is defined here.
 */
package com.brivolix.lhjs.model.entity;

public class SignedBean {
    private int id;
    private String account;
    private Object password;
    private Object wechatNo;
    private Object qqNo;
    private String name;
    private int sex;
    private int age;
    private long birthDate;
    private Object email;
    private Object phone;
    /**
     * score is a double, so fractions are kept, but a decimal such as 0.1 is stored as the nearest
     * binary fraction rather than exactly.
     */
    private double score;
    /**
     * enable is an int that defaults to 0 when unset, whereas RecoveryTaskBean holds its enable as
     * a String.
     */
    private int enable;
    private Object deviceCode;
    /**
     * crtTime is a long that reads 0 until set; no unit or epoch is fixed by this class.
     */
    private long crtTime;
    private int cityId;
    private Object photo;
    /**
     * aihuiCoin is an int, so values beyond 2147483647 cannot be represented, and an unset value
     * reads 0.
     */
    private int aihuiCoin;
    private String did;
    private Object nurseId;
    /**
     * Defaults to false; the getter isHasSignedToday follows the JavaBeans is- prefix for boolean
     * properties.
     */
    private boolean hasSignedToday;
    private Object cityName;
    private Object type;
    private Object hospitalId;
    private Object departmentId;
    private Object hospName;
    /**
     * code is an Object with no counterpart in UserInfoBean; it reads null until set.
     */
    private Object code;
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
    public void setSex(int sex){
        this.sex=sex;
    }
    public void setAge(int age){
        this.age=age;
    }
    public void setBirthDate(long birthDate){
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
    public void setCityId(int cityId){
        this.cityId=cityId;
    }
    public void setPhoto(Object photo){
        this.photo=photo;
    }
    public void setAihuiCoin(int aihuiCoin){
        this.aihuiCoin=aihuiCoin;
    }
    public void setDid(String did){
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
    public void setCode(Object code){
        this.code=code;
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
    public int getSex(){
        return sex;
    }
    public int getAge(){
        return age;
    }
    public long getBirthDate(){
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
    public int getCityId(){
        return cityId;
    }
    public Object getPhoto(){
        return photo;
    }
    public int getAihuiCoin(){
        return aihuiCoin;
    }
    public String getDid(){
        return did;
    }
    public Object getNurseId(){
        return nurseId;
    }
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
    public Object getCode(){
        return code;
    }
    public Object getDepartName(){
        return departName;
    }
}
