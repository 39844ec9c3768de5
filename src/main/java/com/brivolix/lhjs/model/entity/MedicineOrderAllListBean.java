/*
 * Holds one prescription as flat doctor and order fields plus two nested lists: DiseaseEntity
 * items carrying only a disease name, and MedicineEntity items carrying name, quantity, price and
 * recipe. Every value is a String, including state, flag, quantity and price, so any numeric or
 * state logic has to parse or compare text. Lists are stored and returned as the same objects, and
 * either may be null when it was never set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * A prescription with its doctor, diseases and medicines.
 */
public class MedicineOrderAllListBean {
    private String prescriptionId;
    /**
     * prescriptionState is text, so a comparison must match the exact string; for example, "1"
     * does not equal " 1".
     */
    private String prescriptionState;
    /**
     * doctorId is the only doctor identifier; the five doctor fields after it are display text
     * stored on each prescription.
     */
    private String doctorId;
    private String doctorName;
    private String doctorIcon;
    private String doctorDepart;
    private String doctorPosition;
    private String doctorHospitalName;
    /**
     * The service order number and flag are separate from prescriptionId; nothing checks that they
     * are set together or are both null.
     */
    private String serviceOrderNo;
    private String serviceOrderFlag;
    private List<DiseaseEntity> diseaseList;
    private List<MedicineEntity> medicineList;

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getPrescriptionState() {
        return prescriptionState;
    }

    public void setPrescriptionState(String prescriptionState) {
        this.prescriptionState = prescriptionState;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorIcon() {
        return doctorIcon;
    }

    public void setDoctorIcon(String doctorIcon) {
        this.doctorIcon = doctorIcon;
    }

    public String getDoctorDepart() {
        return doctorDepart;
    }

    public void setDoctorDepart(String doctorDepart) {
        this.doctorDepart = doctorDepart;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public void setDoctorPosition(String doctorPosition) {
        this.doctorPosition = doctorPosition;
    }

    public String getDoctorHospitalName() {
        return doctorHospitalName;
    }

    public void setDoctorHospitalName(String doctorHospitalName) {
        this.doctorHospitalName = doctorHospitalName;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public String getServiceOrderFlag() {
        return serviceOrderFlag;
    }

    public void setServiceOrderFlag(String serviceOrderFlag) {
        this.serviceOrderFlag = serviceOrderFlag;
    }

    public List<DiseaseEntity> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(List<DiseaseEntity> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public List<MedicineEntity> getMedicineList() {
        return medicineList;
    }

    public void setMedicineList(List<MedicineEntity> medicineList) {
        this.medicineList = medicineList;
    }

    /**
     * A disease entry holds just its name, so two entries with the same name cannot be told apart.
     */
    public static class DiseaseEntity {
        private String icdName;

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }
    }

    /**
     * Shares productName, num and price with MedicineListBean but adds recipe and uses setters
     * instead of a constructor; neither class offers a conversion to the other.
     */
    public static class MedicineEntity {
        private String productName;
        /**
         * num and price are text, so a line total such as num "2" with price "12.50" needs both
         * parsed before multiplying to get 25.00.
         */
        private String num;
        private String price;
        private String recipe;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRecipe() {
            return recipe;
        }

        public void setRecipe(String recipe) {
            this.recipe = recipe;
        }
    }
}
