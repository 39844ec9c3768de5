package com.brivolix.lhjs.model.event;

/**
 * The followed doctors changed.
 */
public class AttentionDoctorEvent {
}
