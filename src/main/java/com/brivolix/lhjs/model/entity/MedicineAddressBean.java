/*
 * Holds the lookup result as an int nearState and one nested PharmacyBean with id, delivery fee,
 * name, address and phone. pharmacy is null until set, and nearState reads 0 when never set, which
 * is the same value that allows pickup, so an empty result looks like one where pickup is
 * possible.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The pharmacy nearest to a delivery address. nearState 0 means the user may also pick up.
 */
public class MedicineAddressBean {
    private int nearState;
    private PharmacyBean pharmacy;

    public int getNearState() {
        return nearState;
    }

    public void setNearState(int nearState) {
        this.nearState = nearState;
    }

    public PharmacyBean getPharmacy() {
        return pharmacy;
    }

    public void setPharmacy(PharmacyBean pharmacy) {
        this.pharmacy = pharmacy;
    }

    public static class PharmacyBean {
        private String phId;
        /**
         * sendFee is a float, so a fee such as 0.1 is stored in binary and may not be exact; a sum
         * of several fees can drift by a tiny fraction.
         */
        private float sendFee;
        private String dtpName;
        private String address;
        private String phone;

        public String getPhId() {
            return phId;
        }

        public void setPhId(String phId) {
            this.phId = phId;
        }

        public float getSendFee() {
            return sendFee;
        }

        public void setSendFee(float sendFee) {
            this.sendFee = sendFee;
        }

        public String getDtpName() {
            return dtpName;
        }

        public void setDtpName(String dtpName) {
            this.dtpName = dtpName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
