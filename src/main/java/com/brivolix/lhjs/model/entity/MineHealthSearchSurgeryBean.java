/*
 * Carries only the surgery name; unlike MineHealthSearchHospitalBean it has no id field.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A surgery found by name.
 */
public class MineHealthSearchSurgeryBean {
    private String operationName;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
}
