package com.brivolix.lhjs.model.event;

/**
 * A prescription was paid.
 */
public class MedicinePayOverEvent {
}
