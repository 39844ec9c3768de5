/*
 * Carries one blood sugar reading inside a chat message and converts it to and from a JSON object.
 * packData writes eight keys and parseData reads the same eight keys back, so a packed object
 * parses back to the same field values. The constructor passes the BLOOD_SUGAR id to the parent.
 * The type field used by getType is a separate value that comes from the payload.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

public class BloodSugarAttachment extends CustomAttachment {

    private String bloodType;   //血糖类型

    private String bloodValue;  //血糖值

    private int noteId;         //记录id

    private String target;      //血糖目标值

    private String time;        //血糖时刻 比如：“早餐前”

    private String timePoint;   //测量时间

    private int type;           //类型

    private int userId;         //用户id

    private final String KEY_BLOOD_TYPE = "bloodType";

    private final String KEY_BLOOD_VALUE= "bloodValue";

    private final String KEY_NOTE_ID = "noteId";

    private final String KEY_TARGET = "target";

    private final String KEY_TIME = "time";

    private final String KEY_TIME_POINT = "timePoint";

    private final String KEY_TYPE = "type";

    private final String KEY_USER_ID = "userId";

    public BloodSugarAttachment() {
        super(CustomAttachmentType.BLOOD_SUGAR);
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBloodValue() {
        return bloodValue;
    }

    public void setBloodValue(String bloodValue) {
        this.bloodValue = bloodValue;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    /**
     * Returns the payload's own type field, not the BLOOD_SUGAR id passed to the parent
     * constructor. It stays 0 until setType or parseData assigns it.
     */
    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    protected void parseData(JSONObject data) {
        bloodType = data.getString(KEY_BLOOD_TYPE);
        bloodValue = data.getString(KEY_BLOOD_VALUE);
        noteId = data.getInteger(KEY_NOTE_ID);
        target = data.getString(KEY_TARGET);
        time = data.getString(KEY_TIME);
        timePoint = data.getString(KEY_TIME_POINT);
        type = data.getInteger(KEY_TYPE);
        userId = data.getInteger(KEY_USER_ID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_BLOOD_TYPE, getBloodType());
        data.put(KEY_BLOOD_VALUE, getBloodValue());
        data.put(KEY_NOTE_ID, getNoteId());
        data.put(KEY_TARGET, getTarget());
        data.put(KEY_TIME, getTime());
        data.put(KEY_TIME_POINT, getTimePoint());
        data.put(KEY_TYPE, getType());
        data.put(KEY_USER_ID, getUserId());
        return data;
    }
}
