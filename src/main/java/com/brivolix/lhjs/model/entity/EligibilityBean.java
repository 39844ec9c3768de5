package com.brivolix.lhjs.model.entity;

/**
 * The package eligibility answer of the wechat public account, in the same envelope as
 * GoodDoctorUrlBean; a data that is not null means the user is eligible.
 */
public class EligibilityBean<T> extends GoodDoctorUrlBean<T> {
}
