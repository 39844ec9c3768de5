/*
 * Holds the order and patient fields and moves them between screens as a Parcelable. writeToParcel
 * writes the seven fields in a fixed order, and the protected constructor, reached through
 * CREATOR, reads them back in that same order. Adding, removing or reordering a field means
 * changing both methods together; otherwise values land in the wrong fields or the read fails
 * partway.
 */
package com.brivolix.lhjs.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The consultation order made from the patient form. serviceType 1 is a free service (straight to
 * the chat), 0 a paid one; it is handed to the pay screen as the "orderInfo" extra.
 */
public class ExpertsUserInfoBean implements Parcelable {
    private String orderNo;
    private int serviceType;
    private String id;
    private String name;
    private String sex;
    private String age;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    //--实现Parcelable
    protected ExpertsUserInfoBean(Parcel in) {
        // Read in the order writeToParcel writes.
        orderNo = in.readString();
        serviceType = in.readInt();
        id = in.readString();
        name = in.readString();
        sex = in.readString();
        age = in.readString();
        remark = in.readString();
    }

    /**
     * CREATOR is the static field the Android framework looks up by name to rebuild instances from
     * a Parcel. newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<ExpertsUserInfoBean> CREATOR = new Creator<ExpertsUserInfoBean>() {
        @Override
        public ExpertsUserInfoBean createFromParcel(Parcel in) {
            return new ExpertsUserInfoBean(in);
        }

        @Override
        public ExpertsUserInfoBean[] newArray(int size) {
            return new ExpertsUserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // serviceType goes second as an int and everything else goes as a string. Parcel's
        // writeString and readString carry null through, so unset strings come back as null.
        parcel.writeString(orderNo);
        parcel.writeInt(serviceType);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(sex);
        parcel.writeString(age);
        parcel.writeString(remark);
    }
}
