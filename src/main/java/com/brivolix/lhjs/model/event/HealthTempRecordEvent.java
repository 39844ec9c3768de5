package com.brivolix.lhjs.model.event;

/**
 * A temperature record was added or removed; the chart loads again.
 */
public class HealthTempRecordEvent {
}
