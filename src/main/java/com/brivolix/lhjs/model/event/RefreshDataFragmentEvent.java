package com.brivolix.lhjs.model.event;

/**
 * A record was saved; the data page loads again.
 */
public class RefreshDataFragmentEvent {
}
