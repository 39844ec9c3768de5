/*
 * Carries one ECG reading inside a chat message and converts it to and from a JSON object. Two of
 * the five keys are ints (ecgId, userId) and three are strings. packData and parseData share the
 * same key constants, so a packed object parses back to the same values.
 */
package com.netease.nim.uikit.business.session.link;

import com.alibaba.fastjson.JSONObject;

/**
 * 心电消息
 * 测量值连接
 */
public class HealthEcgAttachment extends CustomAttachment {


    // 时间
    private String ecgTime;

    // 取值
    private String ecgValue;

    // 心率值id
    private int ecgId;

    // 用户id
    private int userId;

    /**
     * Kept as a string here and read with getString, unlike the int noteId of the blood sugar
     * attachment.
     */
    private String noteId;

    private final String KEY_TIME = "ecgTime";

    private final String KEY_ECG_VALUE = "ecgValue";

    private final String KEY_ECG_ID = "ecgId";

    private final String KEY_USER_ID = "userId";

    private final String KEY_NOTE_ID = "noteId";

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getEcgTime() {
        return ecgTime;
    }

    public void setEcgTime(String ecgTime) {
        this.ecgTime = ecgTime;
    }

    public String getEcgValue() {
        return ecgValue;
    }

    public void setEcgValue(String ecgValue) {
        this.ecgValue = ecgValue;
    }

    public int getEcgId() {
        return ecgId;
    }

    public void setEcgId(int ecgId) {
        this.ecgId = ecgId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public HealthEcgAttachment() {
        super(CustomAttachmentType.ECG);
    }

    @Override
    protected void parseData(JSONObject data) {

        ecgTime = data.getString(KEY_TIME);
        ecgValue = data.getString(KEY_ECG_VALUE);
        ecgId = data.getInteger(KEY_ECG_ID);
        userId = data.getInteger(KEY_USER_ID);
        noteId = data.getString(KEY_NOTE_ID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TIME, getEcgTime());
        data.put(KEY_ECG_VALUE, getEcgValue());
        data.put(KEY_ECG_ID, getEcgId());
        data.put(KEY_USER_ID, getUserId());
        data.put(KEY_NOTE_ID, getNoteId());
        return data;
    }
}
