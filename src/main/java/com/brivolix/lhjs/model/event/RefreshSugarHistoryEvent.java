package com.brivolix.lhjs.model.event;

/**
 * A blood sugar record was saved; the history and table load again.
 */
public class RefreshSugarHistoryEvent {
}
