package com.brivolix.lhjs.model.entity;

/**
 * Envelope of the wechat-public-account answers: code "000000" is success, else mesg says why.
 * url is the page such an answer points at.
 */
public class GoodDoctorUrlBean<T> {
    private String code;
    private String mesg;
    private T data;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
