package com.brivolix.lhjs.model.event;

/**
 * The doctor page should close (an order was made).
 */
public class ExpertsFinishDoctorInfoEvent {
}
