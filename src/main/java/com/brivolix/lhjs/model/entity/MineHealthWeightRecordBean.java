package com.brivolix.lhjs.model.entity;

/**
 * A measurement row. type 0 is height and weight, 1 pressure, 2 sugar, 3 fat; valueThree is the
 * text shown.
 */
public class MineHealthWeightRecordBean {
    private String id;
    private int type;
    private String valueThree;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValueThree() {
        return valueThree;
    }

    public void setValueThree(String valueThree) {
        this.valueThree = valueThree;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
