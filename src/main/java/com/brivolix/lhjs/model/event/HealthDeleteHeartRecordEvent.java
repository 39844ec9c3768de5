package com.brivolix.lhjs.model.event;

/**
 * Heart rate records changed; the heart rate lists load again.
 */
public class HealthDeleteHeartRecordEvent {
}
