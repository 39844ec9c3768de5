package com.brivolix.lhjs.model.event;

/**
 * A heart rate record was added or removed; the chart loads again.
 */
public class HealthHeartRecordEvent {
}
