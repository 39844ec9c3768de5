/*
 * Mutable holder for result, redPrice and sendType with plain accessors; unlike most beans in this
 * package, it does not extend BaseBean.
 */
package com.brivolix.lhjs.model.entity;

public class RedMoneyBean {
    private int result;
    private double redPrice;
    private int sendType;

    public void setResult(int result){
        this.result=result;
    }
    public void setRedPrice(double redPrice){
        this.redPrice=redPrice;
    }
    public void setSendType(int sendType){
        this.sendType=sendType;
    }
    public int getResult(){
        return result;
    }
    public double getRedPrice(){
        return redPrice;
    }
    public int getSendType(){
        return sendType;
    }
}
