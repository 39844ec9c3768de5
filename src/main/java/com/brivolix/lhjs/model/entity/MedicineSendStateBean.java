/*
 * Holds four send details as strings, a number, a type, a trace and a company, each null until
 * set.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class MedicineSendStateBean extends BaseBean {

    /**
     * Field and accessor names keep their underscores, so callers use getSend_no and setSend_no;
     * there is no getSendNo.
     */
    private String send_no;
    private String send_type;
    private String send_trace;
    private String send_company;

    public String getSend_company() {
        return send_company;
    }

    public void setSend_company(String send_company) {
        this.send_company = send_company;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_no(String send_no) {
        this.send_no = send_no;
    }

    public String getSend_no() {
        return send_no;
    }

    public void setSend_trace(String send_trace) {
        this.send_trace = send_trace;
    }

    public String getSend_trace() {
        return send_trace;
    }
}
