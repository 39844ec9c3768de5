package com.brivolix.lhjs.model.event;

/**
 * The new-post page should load again (the user logged in).
 */
public class CommunitySendRefreshEvent {
}
