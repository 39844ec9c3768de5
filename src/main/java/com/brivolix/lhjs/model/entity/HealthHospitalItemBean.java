/*
 * Holds one visit as a flat set of fields with unchecked getters and setters. The first group
 * covers the visit's own hospital, department, time, disease, remark and operation; the second
 * covers the bound doctor's name, id, photo, position, department and hospital. The visit's
 * hospital and department are stored apart from doctorHospNm and doctorDepartNm, so the two pairs
 * may differ and a screen must choose which pair to show.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A hospital visit. type 1 is an in-patient stay, 2 an out-patient visit; the doctor fields name
 * the doctor who was bound to it.
 */
public class HealthHospitalItemBean {
    private String id;
    /**
     * noteId is stored next to id; no relation between the two is checked here.
     */
    private String noteId;
    /**
     * type defaults to 0 when unset, which is neither 1 nor 2, so any branch on type needs a
     * fallback case.
     */
    private int type;
    /**
     * Each place is kept as a name plus an id (hospName with hospId, departNm with departId).
     * Setting one does not update the other, so both must be set together.
     */
    private String hospName;
    private String hospId;
    private String departNm;
    private String departId;
    /**
     * hospTime is text and is not parsed or validated here.
     */
    private String hospTime;
    private String disease;
    private String remark;
    private String operationName;
    /**
     * Every doctor field is null until set, so a row with no bound doctor has null in all six.
     */
    private String doctorNm;
    private String doctorId;
    private String photo;
    private String position;
    /**
     * doctorDepartNm and doctorHospNm describe the doctor, not the visit. Showing departNm here
     * instead would display the visit's department under the doctor's name.
     */
    private String doctorDepartNm;
    private String doctorHospNm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public String getDepartNm() {
        return departNm;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getHospTime() {
        return hospTime;
    }

    public void setHospTime(String hospTime) {
        this.hospTime = hospTime;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getDoctorNm() {
        return doctorNm;
    }

    public void setDoctorNm(String doctorNm) {
        this.doctorNm = doctorNm;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDoctorDepartNm() {
        return doctorDepartNm;
    }

    public void setDoctorDepartNm(String doctorDepartNm) {
        this.doctorDepartNm = doctorDepartNm;
    }

    public String getDoctorHospNm() {
        return doctorHospNm;
    }

    public void setDoctorHospNm(String doctorHospNm) {
        this.doctorHospNm = doctorHospNm;
    }
}
