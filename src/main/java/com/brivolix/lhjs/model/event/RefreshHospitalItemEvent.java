package com.brivolix.lhjs.model.event;

/**
 * A hospital visit was saved; the visit page loads again.
 */
public class RefreshHospitalItemEvent {
}
