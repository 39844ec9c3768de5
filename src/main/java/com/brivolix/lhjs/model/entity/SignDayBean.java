/*
 * Holds two ints, day and signState, through plain accessors; no range is enforced, so negative
 * values are accepted.
 */
package com.brivolix.lhjs.model.entity;

public class SignDayBean {
    private int day;
    private int signState;

    public void setDay(int day){
        this.day=day;
    }
    public void setSignState(int signState){
        this.signState=signState;
    }
    public int getDay(){
        return day;
    }
    public int getSignState(){
        return signState;
    }
}
