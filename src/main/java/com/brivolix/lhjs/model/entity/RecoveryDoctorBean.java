/*
 * Describes one doctor button with three text fields and three int state fields, all as plain
 * getters and setters. Each state is kept apart from the others, so a caller tests each one on its
 * own.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A doctor button of the recovery page; a state of 22 shows its badge.
 */
public class RecoveryDoctorBean {
    private String name;
    private String icon;
    private String position;
    /**
     * Each state is an int, so one that is never set reads 0, not the badge value 22.
     */
    private int serverState;
    private int couponState;
    private int followState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getServerState() {
        return serverState;
    }

    public void setServerState(int serverState) {
        this.serverState = serverState;
    }

    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
