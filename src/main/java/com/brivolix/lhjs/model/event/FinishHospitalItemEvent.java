package com.brivolix.lhjs.model.event;

/**
 * The hospital visit page should close (the visit was deleted).
 */
public class FinishHospitalItemEvent {
}
