/*
 * Holds one chat history record: an int id, froms and tos strings, a type, a data payload, text
 * fields for free, createTime, msg, orderNo, photo and dur, plus an untyped code. Every field has
 * a plain setter and getter with no validation or conversion.
 */
package com.brivolix.lhjs.model.entity;

public class ExpertsChatHistoryBean {

    private int id;
    private String froms;
    private String tos;
    private String type;
    /**
     * data is plain text; this class neither interprets it nor relates it to type.
     */
    private String data;
    private String free;
    private String createTime;
    /**
     * code is typed as Object, so it can hold any value, and callers must check its runtime type
     * before casting.
     */
    private Object code;
    private String msg;
    private String orderNo;
    private String photo;
    /**
     * createTime and dur are kept as strings, so no time or duration arithmetic happens here.
     */
    private String dur;

    public void setId(int id) {
        this.id = id;
    }

    public void setFroms(String froms) {
        this.froms = froms;
    }

    public void setTos(String tos) {
        this.tos = tos;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public int getId() {
        return id;
    }

    public String getFroms() {
        return froms;
    }

    public String getTos() {
        return tos;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getFree() {
        return free;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDur() {
        return dur;
    }
}
