package com.brivolix.lhjs.model.event;

/**
 * The doctor page should load again (the user logged in).
 */
public class ExpertsDoctorInfoEvent {
}
