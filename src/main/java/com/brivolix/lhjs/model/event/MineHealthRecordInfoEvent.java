package com.brivolix.lhjs.model.event;

/**
 * A measurement was saved; the measurement list loads again.
 */
public class MineHealthRecordInfoEvent {
}
