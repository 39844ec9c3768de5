/*
 * Mutable pair of ints, id and icoin, with plain accessors; both read 0 until set.
 */
package com.brivolix.lhjs.model.entity;

public class SignCoinBean {
    private int id;
    private int icoin;

    public void setId(int id){
        this.id=id;
    }
    public void setIcoin(int icoin){
        this.icoin=icoin;
    }
    public int getId(){
        return id;
    }
    public int getIcoin(){
        return icoin;
    }
}
