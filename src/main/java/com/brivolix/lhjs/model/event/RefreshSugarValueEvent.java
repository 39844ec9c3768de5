package com.brivolix.lhjs.model.event;

/**
 * The blood sugar targets or a record changed; the pages showing them load again.
 */
public class RefreshSugarValueEvent {
}
