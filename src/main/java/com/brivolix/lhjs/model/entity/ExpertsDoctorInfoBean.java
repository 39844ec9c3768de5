/*
 * Groups one doctor's detail data in a single bean: the doctor's profile, a list of other doctors,
 * a follow state, offered services, diseases and a last order, each defined as a nested static
 * class. DoctorInfoEntity and ServiceEntity implement Parcelable, so they can travel through an
 * Android Parcel. Because a Parcel is read back by position, their write and read sides must list
 * the same fields in the same order. The other nested classes and the outer bean are plain
 * holders. Getters return stored references directly, so a caller that mutates a returned list
 * changes the bean's own list.
 */
package com.brivolix.lhjs.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivolix.lhjs.model.base.BaseBean;

import java.util.List;

/**
 * The outer bean holds only references and is not itself Parcelable, so only its DoctorInfoEntity
 * and ServiceEntity parts can be parcelled.
 */
public class ExpertsDoctorInfoBean extends BaseBean {


    /**
     * The getter returns this same List instance, not a copy, and it is null until
     * setDepartmentDoctor is called.
     */
    private List<DepartmentDoctorBean> departmentDoctor;


    /**
     * A single nested object that stays null until setDoctorInfo runs.
     */
    private DoctorInfoEntity doctorInfo;
    private String belong; //归属性：1.老师名下医生，2.项目团队医生
    /**
     * Stored as an int with no mapping here, so an unset follow state reads as 0.
     */
    private int followState;
    private List<ServiceEntity> service;
    private List<GoodDiseasesEntity> goodDiseases;
    /**
     * No setter is declared, so getLastOrder returns null unless the field is written by some
     * means other than these accessors.
     */
    private LastOrderEntity lastOrder;

    /**
     * Substitutes the empty string for null, so callers can use equals or length on the result
     * without a null check; the other getters of this bean return null as is.
     */
    public String getBelong() {
        return belong ==null?"":belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setDoctorInfo(DoctorInfoEntity doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getService.
     */
    public void setService(List<ServiceEntity> service) {
        this.service = service;
    }

    public void setGoodDiseases(List<GoodDiseasesEntity> goodDiseases) {
        this.goodDiseases = goodDiseases;
    }

    public List<DepartmentDoctorBean> getDepartmentDoctor() {
        return departmentDoctor;
    }

    public void setDepartmentDoctor(List<DepartmentDoctorBean> departmentDoctor) {
        this.departmentDoctor = departmentDoctor;
    }

    public DoctorInfoEntity getDoctorInfo() {
        return doctorInfo;
    }

    public int getFollowState() {
        return followState;
    }

    public List<ServiceEntity> getService() {
        return service;
    }

    public List<GoodDiseasesEntity> getGoodDiseases() {
        return goodDiseases;
    }

    public LastOrderEntity getLastOrder() {
        return lastOrder;
    }

    /**
     * Being static nested, it holds no reference to an outer ExpertsDoctorInfoBean and can be
     * built and parcelled on its own; its only constructor reads from a Parcel.
     */
    public static class DoctorInfoEntity implements Parcelable {
        private String individual;//擅长
        private String departNm; //二级科室名称
        private String icon;//医生头像
        private String position;
        private String name; //apiPath: doctorinfo/name
        private String hospitalNm; //三甲医院

        private String remark;//医生介绍

        private String id;//医生序号

        public void setIndividual(String individual) {
            this.individual = individual;
        }

        public void setDepartNm(String departNm) {
            this.departNm = departNm;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The accessor names use hosptialNm while the field is hospitalNm; the setter and getter
         * both go through the field, so the two stay in step.
         */
        public void setHosptialNm(String hosptialNm) {
            this.hospitalNm = hosptialNm;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIndividual() {
            return individual;
        }

        public String getDepartNm() {
            return departNm;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getHosptialNm() {
            return hospitalNm;
        }

        public String getRemark() {
            return remark;
        }

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }


        //--实现Parcelable
        protected DoctorInfoEntity(Parcel in) {
            // Reads the eight strings in the exact order writeToParcel writes them: individual,
            // departNm, icon, name, hospitalNm, remark, id, position. Swapping any two on one side
            // only would, for example, put the icon value into departNm after a round trip.
            individual = in.readString();
            departNm = in.readString();
            icon = in.readString();
            name = in.readString();
            hospitalNm = in.readString();
            remark = in.readString();
            id = in.readString();
            position = in.readString();
        }

        /**
         * The platform hook that rebuilds a DoctorInfoEntity from a Parcel; it must be public,
         * static, final and named CREATOR for Parcel readers to find it.
         */
        public static final Parcelable.Creator<DoctorInfoEntity> CREATOR = new Parcelable.Creator<DoctorInfoEntity>() {
            @Override
            public DoctorInfoEntity createFromParcel(Parcel in) {
                return new DoctorInfoEntity(in);
            }

            @Override
            public DoctorInfoEntity[] newArray(int size) {
                // Returns an array of nulls of the requested size, and the caller fills the slots.
                return new DoctorInfoEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the strings in the order the Parcel constructor reads them; a null field is
            // written as a null string and read back as null.
            parcel.writeString(individual);
            parcel.writeString(departNm);
            parcel.writeString(icon);
            parcel.writeString(name);
            parcel.writeString(hospitalNm);
            parcel.writeString(remark);
            parcel.writeString(id);
            parcel.writeString(position);
        }
    }

    /**
     * Silences the Android lint ParcelCreator check for this class, which still declares a CREATOR
     * below.
     */
    @SuppressLint("ParcelCreator")
    public static class ServiceEntity implements Parcelable {
        /**
         * serviceType : 1
         * serviceMoney : 0.0
         * serviceRemark : 无
         * serviceNum : 0
         */

        private int id;
        private String serviceType; //0-免费，1-应急，2-续签，3-咨询
        private double serviceMoney;
        private String serviceRemark;
        private String uptimeEnd;  //呼叫结束时间
        private int totalOrderNums; //服务次数
        private String uptimeStart; //呼叫开始时间
        private String serviceName;  //服务名称
        /**
         * doctorId is a String, matching the String id of DoctorInfoEntity, while this entity's
         * own id is an int.
         */
        private String doctorId;     //医生id
        private String serviceTime;  //每次咨询时长
        private String uptimeDayweek;//呼叫周几
        private String userServiceState; //服务状态
        private int serviceNum;  //已使用量
        private String createTime;
        /**
         * enable is an int here, while GoodDiseasesEntity and the outer beans keep enable as a
         * String.
         */
        private int enable;

        public int getTotalOrderNums() {
            return totalOrderNums;
        }

        public void setTotalOrderNums(int totalOrderNums) {
            this.totalOrderNums = totalOrderNums;
        }

        /**
         * The Parcel form carries four values, read in this order: id, serviceType, serviceMoney,
         * serviceRemark. Every other field of an instance built here starts as null or 0, and any
         * field added to the Parcel form must be written and read at the same position.
         */
        protected ServiceEntity(Parcel in) {
            id = in.readInt();
            serviceType = in.readString();
            serviceMoney = in.readDouble();
            serviceRemark = in.readString();
        }

        /**
         * Follows the same CREATOR contract as DoctorInfoEntity, building instances through the
         * four-value Parcel constructor.
         */
        public static final Creator<ServiceEntity> CREATOR = new Creator<ServiceEntity>() {
            @Override
            public ServiceEntity createFromParcel(Parcel in) {
                return new ServiceEntity(in);
            }

            @Override
            public ServiceEntity[] newArray(int size) {
                return new ServiceEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes an int, a String, a double and a String in that order. The constructor must
            // read the same types in the same sequence, because reading a double where an int was
            // written misaligns every later value.
            parcel.writeInt(id);
            parcel.writeString(serviceType);
            parcel.writeDouble(serviceMoney);
            parcel.writeString(serviceRemark);
        }

        public void setServiceNum(int serviceNum) {
            this.serviceNum = serviceNum;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setUptimeEnd(String uptimeEnd) {
            this.uptimeEnd = uptimeEnd;
        }

        public void setUptimeDayweek(String uptimeDayweek) {
            this.uptimeDayweek = uptimeDayweek;
        }

        public void setUserServiceState(String userServiceState) {
            this.userServiceState = userServiceState;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setUptimeStart(String uptimeStart) {
            this.uptimeStart = uptimeStart;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceRemark(String serviceRemark) {
            this.serviceRemark = serviceRemark;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getUptimeEnd() {
            return uptimeEnd;
        }

        public String getUptimeDayweek() {
            return uptimeDayweek;
        }

        public String getUserServiceState() {
            return userServiceState;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public int getEnable() {
            return enable;
        }

        public String getUptimeStart() {
            return uptimeStart;
        }

        public int getId() {
            return id;
        }

        public String getServiceRemark() {
            return serviceRemark;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }
    }

    /**
     * A plain holder, not Parcelable, whose ids mix types: id is an int and doctorId a String.
     */
    public static class GoodDiseasesEntity {


        /**
         * diseaseName : 无痛
         * enable : 1
         * id : 1
         */

        private String diseaseName;
        private String createTime;
        private String doctorId;
        private String enable;
        private int id;

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * A plain holder for one doctor in the departmentDoctor list, with accessors placed in
     * getter-setter pairs; the sample above shows a String id rather than a number.
     */
    public static class DepartmentDoctorBean {
        /**
         * id : doctor_doctorid
         * position : 副主任医师
         */

        private String id;
        private String icon;
        private String name;
        private String position;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }


    /**
     * A plain holder for the last order; it is not Parcelable, so it cannot go through a Parcel
     * the way DoctorInfoEntity can.
     */
    public static class LastOrderEntity {
        /**
         * serviceType : 0
         * refundTime :
         * totalDegree : 0
         * cancelRemark :
         * refurdFlag : 0
         * finishTime :
         * orderNo : 2323232
         * payMoney : 0.0
         * userId : 0
         * serviceRemark :
         * doctorId :
         * payType :
         * serviceId : 2
         * useDegree : 0
         * totalDay : 3333
         * userInfoId : 0
         * thirdOrderNo :
         * createTime :
         * orderFlag : 1
         * evaluate :
         * useDay : 1
         * payFlag : 0
         * satisfaction : 0
         * serviceName :
         * taskingTime :
         */

        private String serviceType;
        private String refundTime;
        private int totalDegree;
        private String cancelRemark;
        /**
         * refurdFlag, orderFlag and payFlag are ints with no meaning attached in this class, and
         * unset they read 0.
         */
        private int refurdFlag;
        private String finishTime;
        /**
         * orderNo and thirdOrderNo are Strings, so order numbers that look numeric keep any
         * leading zeros.
         */
        private String orderNo;
        /**
         * payMoney is a double, and unset it reads 0.0, the same as the sample value above.
         */
        private double payMoney;
        private int userId;
        private String serviceRemark;
        private String doctorId;
        private String payType;
        private int serviceId;
        private int useDegree;
        /**
         * totalDay, useDay and satisfaction are Strings while totalDegree and useDegree are ints,
         * so comparing days with degrees needs parsing first.
         */
        private String totalDay;
        private int userInfoId;
        private String thirdOrderNo;
        private String createTime;
        private int orderFlag;
        private String evaluate;
        private String useDay;
        private int payFlag;
        private String satisfaction;
        private String serviceName;
        private String taskingTime;

        /**
         * Setters come first, then getters in the same field order, and each touches one field
         * only.
         */
        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setTotalDegree(int totalDegree) {
            this.totalDegree = totalDegree;
        }

        public void setCancelRemark(String cancelRemark) {
            this.cancelRemark = cancelRemark;
        }

        public void setRefurdFlag(int refurdFlag) {
            this.refurdFlag = refurdFlag;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setServiceRemark(String serviceRemark) {
            this.serviceRemark = serviceRemark;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUseDegree(int useDegree) {
            this.useDegree = useDegree;
        }

        public void setTotalDay(String totalDay) {
            this.totalDay = totalDay;
        }

        public void setUserInfoId(int userInfoId) {
            this.userInfoId = userInfoId;
        }

        public void setThirdOrderNo(String thirdOrderNo) {
            this.thirdOrderNo = thirdOrderNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setUseDay(String useDay) {
            this.useDay = useDay;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setTaskingTime(String taskingTime) {
            this.taskingTime = taskingTime;
        }

        /**
         * Getters return stored values directly, so Strings never set come back null, not empty.
         */
        public String getServiceType() {
            return serviceType;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getTotalDegree() {
            return totalDegree;
        }

        public String getCancelRemark() {
            return cancelRemark;
        }

        public int getRefurdFlag() {
            return refurdFlag;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public int getUserId() {
            return userId;
        }

        public String getServiceRemark() {
            return serviceRemark;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getPayType() {
            return payType;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUseDegree() {
            return useDegree;
        }

        public String getTotalDay() {
            return totalDay;
        }

        public int getUserInfoId() {
            return userInfoId;
        }

        public String getThirdOrderNo() {
            return thirdOrderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getUseDay() {
            return useDay;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getTaskingTime() {
            return taskingTime;
        }
    }
}
