package com.brivolix.lhjs.model.entity;

/**
 * Answer of saving, renaming or deleting a report picture; nothing in it is read.
 */
public class HealthReportInfoUpBean {
}
