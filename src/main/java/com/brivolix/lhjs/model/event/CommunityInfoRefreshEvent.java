package com.brivolix.lhjs.model.event;

/**
 * The post page should load again (the user logged in).
 */
public class CommunityInfoRefreshEvent {
}
