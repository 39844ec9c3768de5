package com.brivolix.lhjs.model.event;

/**
 * A family member was saved or removed; the member lists load again.
 */
public class RefreshMemberListEvent {
}
