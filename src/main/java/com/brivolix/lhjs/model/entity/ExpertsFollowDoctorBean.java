package com.brivolix.lhjs.model.entity;

/**
 * A doctor the user follows: the same doctor row as ExpertsRecommendDoctorBean.
 */
public class ExpertsFollowDoctorBean extends ExpertsRecommendDoctorBean {

    public String getHospitalNm() {
        return getHosptialNm();
    }
}
