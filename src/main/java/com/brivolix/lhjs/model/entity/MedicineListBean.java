/*
 * Built only through the four-argument constructor, since no no-argument constructor is declared,
 * so each line is created with its name, quantity, price and picture at once.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A medicine line of an order as the order item list shows it.
 */
public class MedicineListBean {
    private String productName;
    private String num;
    private String price;
    private String pic;

    /**
     * Arguments are stored in the order productName, num, price, pic; all four are Strings, so
     * swapping num and price compiles without error.
     */
    public MedicineListBean(String productName, String num, String price, String pic) {
        this.productName = productName;
        this.num = num;
        this.price = price;
        this.pic = pic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
