package com.brivolix.lhjs.model.event;

/**
 * The community lists should load again.
 */
public class CommunityPushEvent {
}
