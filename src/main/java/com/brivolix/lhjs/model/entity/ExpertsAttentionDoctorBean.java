package com.brivolix.lhjs.model.entity;

/**
 * Answer of following or unfollowing a doctor; nothing in it is read.
 */
public class ExpertsAttentionDoctorBean {
}
