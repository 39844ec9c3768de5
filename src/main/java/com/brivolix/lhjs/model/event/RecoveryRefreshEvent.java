package com.brivolix.lhjs.model.event;

/**
 * The recovery page and the account should load again.
 */
public class RecoveryRefreshEvent {
}
