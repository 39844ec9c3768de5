/*
 * Holds one conversation row as plain mutable state. Every getter returns its field and every
 * setter replaces it with no checks, so an unset field stays null, or 0 for lastMsgType and
 * lastTime. Server order data and locally taken IM session data live in the same object, so the
 * code that merges them decides which value is kept when both supply one.
 */
package com.brivolix.lhjs.model.entity;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A conversation row of the message tab. The order fields come from the server; icon, the last
 * message, its time, type, attachment and unread size are filled locally from the IM session.
 */
public class ExpertsConsultDoctorBean {
    /**
     * doctorId, orderNo and orderFlag are kept as the strings received; nothing here parses or
     * validates them, so callers must compare them as text.
     */
    private String doctorId;
    private String orderNo;
    private String orderFlag;
    private String name;
    private String icon;
    private String departNm;
    private String position;
    private String hosptialNm;
    private String sessionType;
    private String lastMessage;
    /**
     * Although it holds the unread count, lastMessageSize is a String, so callers must format or
     * parse it themselves and handle null.
     */
    private String lastMessageSize;
    /**
     * lastMsgType is 0 until set; this class gives no meaning to any value.
     */
    private int lastMsgType;
    /**
     * lastTime is 0 until set, so a row that was never filled compares lower than any row with a
     * positive time.
     */
    private long lastTime;
    /**
     * The setter stores the MsgAttachment reference as passed, so this row and the caller share
     * one object; it is null when never set.
     */
    private MsgAttachment msgAttachment;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDepartNm() {
        return departNm;
    }

    public void setDepartNm(String departNm) {
        this.departNm = departNm;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHosptialNm() {
        return hosptialNm;
    }

    public void setHosptialNm(String hosptialNm) {
        this.hosptialNm = hosptialNm;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageSize() {
        return lastMessageSize;
    }

    public void setLastMessageSize(String lastMessageSize) {
        this.lastMessageSize = lastMessageSize;
    }

    public int getLastMsgType() {
        return lastMsgType;
    }

    public void setLastMsgType(int lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public MsgAttachment getMsgAttachment() {
        return msgAttachment;
    }

    public void setMsgAttachment(MsgAttachment msgAttachment) {
        this.msgAttachment = msgAttachment;
    }
}
