package com.brivolix.lhjs.model.event;

/**
 * The medicine order lists should load again.
 */
public class MedicinePayOrderListRefreshEvent {
}
