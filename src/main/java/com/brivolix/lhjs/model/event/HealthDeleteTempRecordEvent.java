package com.brivolix.lhjs.model.event;

/**
 * Temperature records changed; the temperature lists load again.
 */
public class HealthDeleteTempRecordEvent {
}
