package com.brivolix.lhjs.model.event;

/**
 * The drug search page should close.
 */
public class DrugFinishSearchActivityEvent {
}
