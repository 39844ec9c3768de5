/*
 * Carries a medication reminder inside a chat message and converts it to and from a JSON object
 * with three string keys. packData writes the same keys that parseData reads, so round trips keep
 * every field.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

/**
 * 服药提醒
 */
public class MedicineAttachment extends CustomAttachment {
    private String date;        //服药时间

    private String doctorName;  //医生名字

    private String id;

    private final String KEY_MEDICINE_ID = "id";

    private final String KEY_DOCTOR_NAME = "doctorName";

    /**
     * Despite its name, this constant holds the key "date", which is read into and written from
     * the date field.
     */
    private final String KEY_DATA = "date";


    public MedicineAttachment() {
        super(CustomAttachmentType.MEDICINE);
    }

    /**
     * 服药时间
     *
     * @return
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 医生名字
     *
     * @return
     */
    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void parseData(JSONObject data) {

        id = data.getString(KEY_MEDICINE_ID);
        doctorName = data.getString(KEY_DOCTOR_NAME);
        date = data.getString(KEY_DATA);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put(KEY_MEDICINE_ID, getId());
        data.put(KEY_DOCTOR_NAME, getDoctorName());
        data.put(KEY_DATA, getDate());

        return data;
    }
}
