/*
 * Carries one coupon as four strings with plain getters and setters. amount, duration and endTime
 * are kept unparsed, so a caller that needs numbers or dates must convert them and handle null or
 * malformed text itself.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A coupon for a doctor's service. duration is in days.
 */
public class ExpertsTicketBean {
    private String amount;
    private String duration;
    private String endTime;
    private String serviceId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
