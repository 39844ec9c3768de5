package com.brivolix.lhjs.model.base;

/**
 * The envelope of every answer: result 1 is success, any other result comes with msg saying
 * why, and data carries the payload.
 */
public class BaseBean<T> {
    private int result;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
