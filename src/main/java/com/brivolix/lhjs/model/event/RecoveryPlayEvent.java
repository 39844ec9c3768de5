package com.brivolix.lhjs.model.event;

/**
 * The recovery plan pages should load again (the user logged in).
 */
public class RecoveryPlayEvent {
}
