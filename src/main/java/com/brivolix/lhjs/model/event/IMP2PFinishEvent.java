package com.brivolix.lhjs.model.event;

/**
 * The doctor chat should close (the prescription was paid or handled).
 */
public class IMP2PFinishEvent {
}
