/*
 * Holds one record made of order and service numbers, doctor, pharmacist and user names, several
 * sign strings, two int state fields, a few time values and a list of Medicines entries. Each
 * class is a plain holder whose setters assign without checks and whose getters return fields as
 * stored. Medicines is an inner class, so each entry is tied to an enclosing MedicineInfoBean and
 * is created through one.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class MedicineInfoBean extends BaseBean {

    /**
     * id, userSex, state and medState are ints that read 0 until set; the class gives the state
     * values no meaning and does not check them against each other.
     */
    private int id;
    private String orderNo;
    private String doctorName;
    private String pharmacistName;
    private int userSex;
    private String userName;
    /**
     * userAge is a string, so age comparisons need parsing; for example, Integer.parseInt("42")
     * gives 42.
     */
    private String userAge;
    private String departNm;
    private String his;
    private String res;
    /**
     * The four sign strings, sign, doctorSign, pharmacistSign and auditSign, are stored
     * independently; setting one leaves the others unchanged and null until their own setters run.
     */
    private String sign;
    private String doctorSign;
    private String pharmacistSign;
    private String auditSign;
    private int state;
    private int medState;
    private String code;
    /**
     * serviceOrderNo is held apart from orderNo, so a record can carry two order numbers at once,
     * and nothing here links or compares them.
     */
    private String serviceOrderNo;
    private String auditTime;
    /**
     * createTime is a long while auditTime and updateTime are strings, so the three cannot be
     * compared directly without converting one form into the other.
     */
    private long createTime;
    private String updateTime;
    /**
     * Null until setMedicines is called; setMedicines keeps the caller's list reference and
     * getMedicines returns it, so changes made through either are shared.
     */
    private List<Medicines> medicines;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public String getDepartNm() {
        return departNm;
    }

    public void setHis(String his) {
        this.his = his;
    }

    public String getHis() {
        return his;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getRes() {
        return res;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setDoctorSign(String doctorSign) {
        this.doctorSign = doctorSign;
    }

    public String getDoctorSign() {
        return doctorSign;
    }

    public void setPharmacistSign(String pharmacistSign) {
        this.pharmacistSign = pharmacistSign;
    }

    public String getPharmacistSign() {
        return pharmacistSign;
    }

    public void setAuditSign(String auditSign) {
        this.auditSign = auditSign;
    }

    public String getAuditSign() {
        return auditSign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setMedState(int medState) {
        this.medState = medState;
    }

    public int getMedState() {
        return medState;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setMedicines(List<Medicines> medicines) {
        this.medicines = medicines;
    }

    public List<Medicines> getMedicines() {
        return medicines;
    }

    /**
     * Inner class without Serializable; it keeps a hidden reference to the enclosing
     * MedicineInfoBean, and an entry built outside is created as info.new Medicines().
     */
    public class Medicines {
        private int medicineId;
        private String productName;
        private String specification;
        private String production;
        private String pic;
        private String recipe;
        /**
         * num is an int count that defaults to 0; the class stores no line total, so any total is
         * computed by the caller from num and price.
         */
        private int num;
        private String content;
        private String remark;
        /**
         * price is a float, so some values are inexact: 0.1f is stored as about 0.100000001, while
         * 3 times 12.5f gives exactly 37.5 because 12.5 has an exact binary form.
         */
        private float price;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setMedicineId(int medicineId) {
            this.medicineId = medicineId;
        }

        public int getMedicineId() {
            return medicineId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getSpecification() {
            return specification;
        }

        public void setProduction(String production) {
            this.production = production;
        }

        public String getProduction() {
            return production;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setRecipe(String recipe) {
            this.recipe = recipe;
        }

        public String getRecipe() {
            return recipe;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }
    }
}
