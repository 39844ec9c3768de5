package com.brivolix.lhjs.model.base;

/**
 * An answer without data, read for the BaseBean&lt;Void&gt; requests.
 */
public class SimpleResponse {
    private int result;
    private String msg;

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

    /**
     * The same answer as a BaseBean whose data is null.
     */
    public BaseBean<Void> toBaseBean() {
        BaseBean<Void> baseBean = new BaseBean<>();
        baseBean.setResult(result);
        baseBean.setMsg(msg);
        return baseBean;
    }
}
