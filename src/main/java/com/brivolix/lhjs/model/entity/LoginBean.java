/*
 * Holds what a login returns: a long loginToken plus two nested parts, a DiseaseEntity with
 * hospital, department and a list of disease entries, and a ConsumerEntity with the account's
 * profile, location and score fields. The outer class and both nested classes implement
 * Serializable and are plain holders whose getters and setters do no checking. DiseaseEntity and
 * ConsumerEntity are inner classes, not static nested ones, so each instance is tied to an
 * enclosing LoginBean and is created through one, as in login.new ConsumerEntity().
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets a whole login result, the token and both parts, be written and read back
 * as one object, provided everything it holds is serializable too; serialization walks the disease
 * and consumer fields and the diseaseList inside them.
 */
public class LoginBean extends BaseBean implements Serializable {

    /**
     * Both part fields start null, so a chained read such as getConsumer().getToken() throws
     * NullPointerException if that part was never set.
     */
    private DiseaseEntity disease;
    private ConsumerEntity consumer;
    /**
     * A primitive long, so it reads 0 until setLoginToken is called; LoginTokenBean carries a
     * field of the same name and type.
     */
    private long loginToken;

    public long getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(long loginToken) {
        this.loginToken = loginToken;
    }

    public void setDisease(DiseaseEntity disease) {
        this.disease = disease;
    }

    public void setConsumer(ConsumerEntity consumer) {
        this.consumer = consumer;
    }

    public DiseaseEntity getDisease() {
        return disease;
    }

    public ConsumerEntity getConsumer() {
        return consumer;
    }

    /**
     * As an inner class, each instance keeps a hidden reference to the LoginBean that created it,
     * so serializing a DiseaseEntity on its own also writes that enclosing LoginBean.
     */
    public class DiseaseEntity implements Serializable {

        private String hospId;
        private String hospName;
        /**
         * departId and userId are typed Object, so they accept any value; callers check or cast
         * the type before using it as a number or string, and a wrong cast fails with
         * ClassCastException at run time.
         */
        private Object departId;
        private String departName;
        private Object userId;
        /**
         * A DiseaseEntity holding a non-empty list serializes only if each DiseaseListEntity
         * element is Serializable; a null or empty list does not need that.
         */
        private List<DiseaseListEntity> diseaseList;

        public void setHospId(String hospId) {
            this.hospId = hospId;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }

        public void setDepartId(Object departId) {
            this.departId = departId;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Stores the given list reference, so later changes made through the caller's list are
         * seen by getDiseaseList.
         */
        public void setDiseaseList(List<DiseaseListEntity> diseaseList) {
            this.diseaseList = diseaseList;
        }

        public String getHospId() {
            return hospId;
        }

        public String getHospName() {
            return hospName;
        }

        public Object getDepartId() {
            return departId;
        }

        public String getDepartName() {
            return departName;
        }

        public Object getUserId() {
            return userId;
        }

        public List<DiseaseListEntity> getDiseaseList() {
            return diseaseList;
        }
    }

    public class ConsumerEntity implements Serializable {

        /**
         * allvideo, monitor, oneReg, token and did are strings; isyh, id, sex, age, provinceId,
         * cityId and the score counters are ints that read 0 when unset, so a 0 cannot be told
         * apart from a missing value.
         */
        private String allvideo;
        private String monitor;
        private String oneReg;
        private int isyh;
        private String token;
        private int id;
        private String account;
        /**
         * Many fields, including password, credentialsSalt, locked, email, phone and the desc and
         * name fields, are typed Object, so they hold whatever is assigned, null included, and
         * need a type check or cast before use; hospName and departName are Object here while
         * DiseaseEntity declares them as String.
         */
        private Object password;
        private Object credentialsSalt;
        private Object locked;
        private Object authenticationState;
        private Object email;
        private Object phone;
        private int sex;
        private Object type;
        private String photo;
        /**
         * crtTime is a long, unlike string dates such as birthDate, and this class does not fix
         * its unit.
         */
        private long crtTime;
        private Object remarks;
        private Object agentId;
        private Object hospitalId;
        private Object departmentId;
        private String did;
        private int age;
        private int provinceId;
        private Object provinceDesc;
        private int cityId;
        private Object cityDesc;
        private String cityName;
        private String name;
        private Object hospName;
        private Object departName;
        /**
         * score is a double while sumScore, spendScore, signScore and incomeScore are ints; each
         * setter only assigns its own field, so sumScore is not recomputed when the others change.
         */
        private double score;
        private String birthDate;
        private String wechatNo;
        private String qqNo;
        private Object deviceCode;
        private int sumScore;
        private int spendScore;
        private int signScore;
        private int incomeScore;
        private int aihuiCoin;
        /**
         * Read through isHasSignedToday rather than a get method, following the JavaBeans
         * is-prefix for boolean properties; it reads false until set.
         */
        private boolean hasSignedToday;

        /**
         * Getters and setters for isyh, token, oneReg, allvideo and monitor come first and in
         * pairs; the remaining fields have all their setters grouped before all their getters, so
         * a field's pair is split across the class.
         */
        public int getIsyh() {
            return isyh;
        }

        public void setIsyh(int isyh) {
            this.isyh = isyh;
        }

        public String getToken() {
            return token;
        }

        /**
         * Replaces the stored token without any check, so null or empty text is kept as given.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getOneReg() {
            return oneReg;
        }

        public void setOneReg(String oneReg) {
            this.oneReg = oneReg;
        }

        public String getAllvideo() {
            return allvideo;
        }

        public void setAllvideo(String allvideo) {
            this.allvideo = allvideo;
        }

        public String getMonitor() {
            return monitor;
        }

        public void setMonitor(String monitor) {
            this.monitor = monitor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setCredentialsSalt(Object credentialsSalt) {
            this.credentialsSalt = credentialsSalt;
        }

        public void setLocked(Object locked) {
            this.locked = locked;
        }

        public void setAuthenticationState(Object authenticationState) {
            this.authenticationState = authenticationState;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setCrtTime(long crtTime) {
            this.crtTime = crtTime;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setAgentId(Object agentId) {
            this.agentId = agentId;
        }

        public void setHospitalId(Object hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setDepartmentId(Object departmentId) {
            this.departmentId = departmentId;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceDesc(Object provinceDesc) {
            this.provinceDesc = provinceDesc;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityDesc(Object cityDesc) {
            this.cityDesc = cityDesc;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHospName(Object hospName) {
            this.hospName = hospName;
        }

        public void setDepartName(Object departName) {
            this.departName = departName;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setWechatNo(String wechatNo) {
            this.wechatNo = wechatNo;
        }

        public void setQqNo(String qqNo) {
            this.qqNo = qqNo;
        }

        public void setDeviceCode(Object deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public void setSpendScore(int spendScore) {
            this.spendScore = spendScore;
        }

        public void setSignScore(int signScore) {
            this.signScore = signScore;
        }

        public void setIncomeScore(int incomeScore) {
            this.incomeScore = incomeScore;
        }

        public void setAihuiCoin(int aihuiCoin) {
            this.aihuiCoin = aihuiCoin;
        }

        /**
         * Only assigns the flag; nothing in this class resets it when the day changes.
         */
        public void setHasSignedToday(boolean hasSignedToday) {
            this.hasSignedToday = hasSignedToday;
        }

        public int getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public Object getPassword() {
            return password;
        }

        public Object getCredentialsSalt() {
            return credentialsSalt;
        }

        public Object getLocked() {
            return locked;
        }

        public Object getAuthenticationState() {
            return authenticationState;
        }

        public Object getEmail() {
            return email;
        }

        public Object getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public Object getType() {
            return type;
        }

        public String getPhoto() {
            return photo;
        }

        public long getCrtTime() {
            return crtTime;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getAgentId() {
            return agentId;
        }

        public Object getHospitalId() {
            return hospitalId;
        }

        public Object getDepartmentId() {
            return departmentId;
        }

        public String getDid() {
            return did;
        }

        public int getAge() {
            return age;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public Object getProvinceDesc() {
            return provinceDesc;
        }

        public int getCityId() {
            return cityId;
        }

        public Object getCityDesc() {
            return cityDesc;
        }

        public String getCityName() {
            return cityName;
        }

        public String getName() {
            return name;
        }

        public Object getHospName() {
            return hospName;
        }

        public Object getDepartName() {
            return departName;
        }

        public double getScore() {
            return score;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getQqNo() {
            return qqNo;
        }

        public Object getDeviceCode() {
            return deviceCode;
        }

        public int getSumScore() {
            return sumScore;
        }

        public int getSpendScore() {
            return spendScore;
        }

        public int getSignScore() {
            return signScore;
        }

        public int getIncomeScore() {
            return incomeScore;
        }

        public int getAihuiCoin() {
            return aihuiCoin;
        }

        public boolean isHasSignedToday() {
            return hasSignedToday;
        }
    }
}
