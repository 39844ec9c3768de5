package com.brivolix.lhjs.model.event;

/**
 * A report picture was saved or removed; the report list loads again.
 */
public class RefreshMyReportEvent {
}
