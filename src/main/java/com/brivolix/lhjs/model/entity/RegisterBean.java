/*
 * Mutable bean carrying one account profile, with a setter that stores each argument unchanged and
 * a getter that returns it. Nothing is computed, validated or cross-checked between fields, so
 * provinceId and provinceDesc, for example, may disagree. Most fields are typed Object, so they
 * can hold any value, null included, but every reader must test the type or cast before use. The
 * primitive fields id, sex, age, provinceId, cityId, birthDate and hasSignedToday instead default
 * to 0 or false when never set.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RegisterBean extends BaseBean {
    private int id;
    private String account;
    /**
     * Because this field is typed Object, its getter hands back whatever was stored, with no
     * conversion; a caller expecting text must check first, for example with instanceof String.
     */
    private Object password;
    private Object credentialsSalt;
    private Object locked;
    private Object authenticationState;
    private Object email;
    private Object phone;
    /**
     * sex is an int, so a profile where it was never set cannot be told apart from one explicitly
     * set to 0.
     */
    private int sex;
    private Object type;
    private String photo;
    private Object crtTime;
    private Object remarks;
    /**
     * agentId, hospitalId and departmentId are Object while provinceId and cityId are int, so an
     * unset id of the first kind reads null and one of the second reads 0.
     */
    private Object agentId;
    private Object hospitalId;
    private Object departmentId;
    private Object did;
    /**
     * age is stored apart from birthDate; setting one never updates the other, so the two can
     * disagree.
     */
    private int age;
    private int provinceId;
    private Object provinceDesc;
    private int cityId;
    /**
     * cityDesc and cityName have separate fields and accessors; neither is derived from cityId.
     */
    private String cityDesc;
    private String cityName;
    private String name;
    private Object hospName;
    private Object departName;
    private Object score;
    /**
     * birthDate is a long that defaults to 0 when unset; this class fixes no unit or epoch for it.
     */
    private long birthDate;
    private Object wechatNo;
    private Object qqNo;
    private Object deviceCode;
    /**
     * The four score totals are independent Object fields. No code here keeps sumScore equal to
     * any combination of spendScore, signScore and incomeScore, so readers should not assume such
     * a relation.
     */
    private Object sumScore;
    private Object spendScore;
    private Object signScore;
    private Object incomeScore;
    private Object aihuiCoin;
    /**
     * The boolean defaults to false; its getter uses the is- prefix, isHasSignedToday, so
     * JavaBeans introspection exposes it as the property hasSignedToday.
     */
    private boolean hasSignedToday;

    public void setId(int id){
        this.id=id;
    }
    public void setAccount(String account){
        this.account=account;
    }
    public void setPassword(Object password){
        this.password=password;
    }
    public void setCredentialsSalt(Object credentialsSalt){
        this.credentialsSalt=credentialsSalt;
    }
    public void setLocked(Object locked){
        this.locked=locked;
    }
    public void setAuthenticationState(Object authenticationState){
        this.authenticationState=authenticationState;
    }
    public void setEmail(Object email){
        this.email=email;
    }
    public void setPhone(Object phone){
        this.phone=phone;
    }
    public void setSex(int sex){
        this.sex=sex;
    }
    public void setType(Object type){
        this.type=type;
    }
    public void setPhoto(String photo){
        this.photo=photo;
    }
    public void setCrtTime(Object crtTime){
        this.crtTime=crtTime;
    }
    public void setRemarks(Object remarks){
        this.remarks=remarks;
    }
    public void setAgentId(Object agentId){
        this.agentId=agentId;
    }
    public void setHospitalId(Object hospitalId){
        this.hospitalId=hospitalId;
    }
    public void setDepartmentId(Object departmentId){
        this.departmentId=departmentId;
    }
    public void setDid(Object did){
        this.did=did;
    }
    public void setAge(int age){
        this.age=age;
    }
    public void setProvinceId(int provinceId){
        this.provinceId=provinceId;
    }
    public void setProvinceDesc(Object provinceDesc){
        this.provinceDesc=provinceDesc;
    }
    public void setCityId(int cityId){
        this.cityId=cityId;
    }
    public void setCityDesc(String cityDesc){
        this.cityDesc=cityDesc;
    }
    public void setCityName(String cityName){
        this.cityName=cityName;
    }
    public void setName(String name){
        this.name=name;
    }
    public void setHospName(Object hospName){
        this.hospName=hospName;
    }
    public void setDepartName(Object departName){
        this.departName=departName;
    }
    public void setScore(Object score){
        this.score=score;
    }
    public void setBirthDate(long birthDate){
        this.birthDate=birthDate;
    }
    public void setWechatNo(Object wechatNo){
        this.wechatNo=wechatNo;
    }
    public void setQqNo(Object qqNo){
        this.qqNo=qqNo;
    }
    public void setDeviceCode(Object deviceCode){
        this.deviceCode=deviceCode;
    }
    public void setSumScore(Object sumScore){
        this.sumScore=sumScore;
    }
    public void setSpendScore(Object spendScore){
        this.spendScore=spendScore;
    }
    public void setSignScore(Object signScore){
        this.signScore=signScore;
    }
    public void setIncomeScore(Object incomeScore){
        this.incomeScore=incomeScore;
    }
    public void setAihuiCoin(Object aihuiCoin){
        this.aihuiCoin=aihuiCoin;
    }
    public void setHasSignedToday(boolean hasSignedToday){
        this.hasSignedToday=hasSignedToday;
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
    public Object getCredentialsSalt(){
        return credentialsSalt;
    }
    public Object getLocked(){
        return locked;
    }
    public Object getAuthenticationState(){
        return authenticationState;
    }
    public Object getEmail(){
        return email;
    }
    public Object getPhone(){
        return phone;
    }
    public int getSex(){
        return sex;
    }
    public Object getType(){
        return type;
    }
    public String getPhoto(){
        return photo;
    }
    public Object getCrtTime(){
        return crtTime;
    }
    public Object getRemarks(){
        return remarks;
    }
    public Object getAgentId(){
        return agentId;
    }
    public Object getHospitalId(){
        return hospitalId;
    }
    public Object getDepartmentId(){
        return departmentId;
    }
    public Object getDid(){
        return did;
    }
    public int getAge(){
        return age;
    }
    public int getProvinceId(){
        return provinceId;
    }
    public Object getProvinceDesc(){
        return provinceDesc;
    }
    public int getCityId(){
        return cityId;
    }
    public String getCityDesc(){
        return cityDesc;
    }
    public String getCityName(){
        return cityName;
    }
    public String getName(){
        return name;
    }
    public Object getHospName(){
        return hospName;
    }
    public Object getDepartName(){
        return departName;
    }
    public Object getScore(){
        return score;
    }
    public long getBirthDate(){
        return birthDate;
    }
    public Object getWechatNo(){
        return wechatNo;
    }
    public Object getQqNo(){
        return qqNo;
    }
    public Object getDeviceCode(){
        return deviceCode;
    }
    public Object getSumScore(){
        return sumScore;
    }
    public Object getSpendScore(){
        return spendScore;
    }
    public Object getSignScore(){
        return signScore;
    }
    public Object getIncomeScore(){
        return incomeScore;
    }
    public Object getAihuiCoin(){
        return aihuiCoin;
    }
    public boolean isHasSignedToday(){
        return hasSignedToday;
    }
}
