/*
 * Holds an order's detail: order number and code, amounts, pay and order flags, pharmacy and user
 * contact fields, a send type and a list of MedicineList lines. Every value, including amounts,
 * flags and per-line numbers, is a String, so the class does no arithmetic or validation and
 * leaves any parsing to the reader. MedicineList is an inner class tied to an enclosing
 * MedicineOrderDetailBean.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

public class MedicineOrderDetailBean extends BaseBean {

    private String code;
    private String orderNo;
    /**
     * totalAmount, sendAmount and prodAmount are kept apart as text and nothing here relates them;
     * summing them needs parsing first, so new BigDecimal("12.50").add(new BigDecimal("8.00"))
     * gives 20.50.
     */
    private String totalAmount;
    private String sendAmount;
    private String payFlag;
    /**
     * orderFlag and payFlag are strings here, whereas IMServiceRecordBean and IMTeamOrderStateBean
     * use an int orderFlag, so moving a value between them needs a conversion such as
     * Integer.parseInt("2"), which gives 2.
     */
    private String orderFlag;
    private String pharmacyName;
    private String prodAmount;
    private String payType;
    private String createTime;
    /**
     * Pharmacy fields (pharmacyName, pharmacyDtpName, pharmacyPhone, pharmacyAddress) and user
     * fields (userName, userPhone, userAddress) are separate strings set one by one; none is
     * required, so any may be null.
     */
    private String pharmacyPhone;
    private String userName;
    private String userPhone;
    private String userAddress;
    private String pharmacyDtpName;
    private String pharmacyAddress;
    private String sendType;
    /**
     * Null until setMedicineList is called; the list reference is stored and returned unchanged,
     * so edits made through it are shared.
     */
    private List<MedicineList> medicineList;

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setProdAmount(String prodAmount) {
        this.prodAmount = prodAmount;
    }

    public String getProdAmount() {
        return prodAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPharmacyPhone(String pharmacyPhone) {
        this.pharmacyPhone = pharmacyPhone;
    }

    public String getPharmacyPhone() {
        return pharmacyPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setPharmacyDtpName(String pharmacyDtpName) {
        this.pharmacyDtpName = pharmacyDtpName;
    }

    public String getPharmacyDtpName() {
        return pharmacyDtpName;
    }

    public void setPharmacyAddress(String pharmacyAddress) {
        this.pharmacyAddress = pharmacyAddress;
    }

    public String getPharmacyAddress() {
        return pharmacyAddress;
    }

    public void setMedicineList(List<MedicineList> medicineList) {
        this.medicineList = medicineList;
    }

    public List<MedicineList> getMedicineList() {
        return medicineList;
    }

    /**
     * Inner class whose num and price are strings, unlike the int num and float price of
     * MedicineInfoBean.Medicines, so a line total needs both parsed first: num "2" times price
     * "9.50" gives 19.00 with BigDecimal.
     */
    public class MedicineList {

        private String num;
        private String productName;
        private String pic;
        private String price;

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }
    }
}
