package com.brivolix.lhjs.model.event;

/**
 * A friend was added; the friend list loads again.
 */
public class RefreshMyFriendsEvent {
}
