package com.brivolix.lhjs.model.event;

/**
 * A sharing was removed; the record page loads again.
 */
public class RefreshDeleteAuthorizationEvent {
}
