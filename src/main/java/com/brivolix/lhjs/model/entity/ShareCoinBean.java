/*
 * Mutable bean for one coin-log record, with setters and getters that store and return values as
 * given and do no arithmetic between them. Only amount is primitive; remark and account are
 * Strings, and the rest are Object, so they default to null and need a type check before use.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ShareCoinBean extends BaseBean {
    private Object id;
    private Object fromId;
    private Object userId;
    private String remark;
    private Object logType;
    /**
     * amount is an int, so it reads 0 when unset and cannot hold fractions; nothing here ties it
     * to balanceCoin, which is stored separately as an Object.
     */
    private int amount;
    private Object balanceCoin;
    /**
     * timeLeft is an Object; no unit or countdown behaviour is attached to it here.
     */
    private Object timeLeft;
    private Object createTime;
    /**
     * mac is an Object stored exactly as passed; no format is checked.
     */
    private Object mac;
    private Object status;
    private String account;

    public void setId(Object id){
        this.id=id;
    }
    public void setFromId(Object fromId){
        this.fromId=fromId;
    }
    public void setUserId(Object userId){
        this.userId=userId;
    }
    public void setRemark(String remark){
        this.remark=remark;
    }
    public void setLogType(Object logType){
        this.logType=logType;
    }
    public void setAmount(int amount){
        this.amount=amount;
    }
    public void setBalanceCoin(Object balanceCoin){
        this.balanceCoin=balanceCoin;
    }
    public void setTimeLeft(Object timeLeft){
        this.timeLeft=timeLeft;
    }
    public void setCreateTime(Object createTime){
        this.createTime=createTime;
    }
    public void setMac(Object mac){
        this.mac=mac;
    }
    public void setStatus(Object status){
        this.status=status;
    }
    public void setAccount(String account){
        this.account=account;
    }
    public Object getId(){
        return id;
    }
    public Object getFromId(){
        return fromId;
    }
    public Object getUserId(){
        return userId;
    }
    public String getRemark(){
        return remark;
    }
    public Object getLogType(){
        return logType;
    }
    public int getAmount(){
        return amount;
    }
    public Object getBalanceCoin(){
        return balanceCoin;
    }
    public Object getTimeLeft(){
        return timeLeft;
    }
    public Object getCreateTime(){
        return createTime;
    }
    public Object getMac(){
        return mac;
    }
    public Object getStatus(){
        return status;
    }
    public String getAccount(){
        return account;
    }
}
